/*
 * Converts raw event-name strings into enum kinds.
 */
package events

// 定义事件类型的枚举
enum class EventType {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;

    companion object {

        /**
         * Unknown or empty strings fall back to OTHER.
         */
        fun fromRawValue(rawValue: String): EventType = when (rawValue) {
            "MOBILE_APP_INSTALL" -> MOBILE_APP_INSTALL
            "CUSTOM_APP_EVENTS" -> CUSTOM
            else -> OTHER
        }

    }
}
