/*
 * Names the funnel variants and the remote-config key of each; decoding goes through
 * FunnelSettingsSerializer.
 */
package com.norsalor.videomaker.remote_config.models

import kotlinx.serialization.Serializable

@Serializable(with = FunnelSettingsSerializer::class)
enum class FunnelSettings(val key: String) {

    DEFAULT_FUNNEL("default_funnel"),
    DEFAULT_FUNNEL_AD("default_funnel_ad"),
    SHORT_FUNNEL("short_funnel"),
    LONG_FUNNEL("long_funnel"),
    FUNNEL_5("funnel_5");

    companion object {
        /**
         * Matching ignores case; an unknown key returns default, which is DEFAULT_FUNNEL unless
         * passed.
         */
        fun findByKey(key: String, default: FunnelSettings = DEFAULT_FUNNEL): FunnelSettings {
            // For example, "SHORT_FUNNEL" matches short_funnel, while "funnel_6" matches nothing
            // and returns default.
            return values().find { it.key.equals(key, ignoreCase = true) } ?: default
        }
    }
}
