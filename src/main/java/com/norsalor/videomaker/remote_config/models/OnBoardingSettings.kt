/*
 * Lists the onboarding flow variants, each tied to a string key, and maps a key back to its
 * variant.
 */
package com.norsalor.videomaker.remote_config.models

import kotlinx.serialization.Serializable

@Serializable(with = OnBoardingSettingsSerializer::class)
enum class OnBoardingSettings(val key: String) {
    SHOW_DEFAULT("show_default"),
    SHOW_TEMPLATE_PAYWALL("show_template_paywall"),
    SHOW_TEMPLATE_PAYWALL_MONTH("template_paywall_month"),
    SHOW_TEMPLATE_PAYWALL_YEAR("template_paywall_year"),
    SHOW_TEMPLATE_PAYWALL_TWO("template_paywall_two"),
    SHOW_TEMPLATE_PAYWALL_WINDOW("template_paywall_window"),
    SHOW_TEMPLATE_PAYWALL_SCREEN("template_paywall_screen")
    ;

    companion object {
        fun findByKey(key: String, default: OnBoardingSettings = SHOW_DEFAULT): OnBoardingSettings {
            // The match ignores case and the first one found wins, so "Template_Paywall_Year"
            // gives SHOW_TEMPLATE_PAYWALL_YEAR. A key that matches nothing returns the given
            // default.
            values().find { it.key.equals(key, true) }?.let {
                return it
            }
            return default
        }
    }
}
