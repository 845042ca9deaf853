/*
 * Onboarding pulse options, each carrying its string config key.
 */
package com.norsalor.videomaker.remote_config.models

@kotlinx.serialization.Serializable(with = OnBoardingPulseSerializer::class)
enum class OnBoardingPulse(val key: String) {
    REWARD("reward"),
    PAYWALL("paywall"),
    NOT("not");

    companion object {
        /**
         * Matches keys ignoring case, so "Paywall" gives PAYWALL; an unknown key returns default,
         * which is NOT unless the caller passes another value.
         */
        fun findByKey(key: String, default: OnBoardingPulse = NOT): OnBoardingPulse {
            return values().find { it.key.equals(key, ignoreCase = true) } ?: default
        }
    }
}
