/*
 * Enum of main settings variants, each with the string key that MainSettingsSerializer uses for
 * it.
 */
package com.norsalor.videomaker.remote_config.models

import kotlinx.serialization.Serializable

@Serializable(with = MainSettingsSerializer::class)
enum class MainSettings(val key: String) {

    SWIPE_MAIN("swipe_main"),
    NEW_MAIN("new_main"),
    NEW_HARD_MAIN("new_hard_main"),
    DEFAULT_MAIN("default_main");

    companion object {
        /**
         * Compares keys without regard to case, so "SWIPE_MAIN" finds SWIPE_MAIN; an unknown key
         * returns default, which is DEFAULT_MAIN unless another value is passed.
         */
        fun findByKey(key: String, default: MainSettings = DEFAULT_MAIN): MainSettings {
            return MainSettings.values().find { it.key.equals(key, ignoreCase = true) } ?: default
        }
    }
}
