/*
 * One onboarding choice; every field has a default, so an object missing any of them still
 * decodes.
 */
package com.norsalor.videomaker.remote_config.models

import kotlinx.serialization.Serializable

@Serializable
data class OnBoardingSettingsConfigValue(
    val flow: OnBoardingSettings = OnBoardingSettings.SHOW_DEFAULT,
    val pulse: OnBoardingPulse = OnBoardingPulse.NOT,
    val test_variant: String = "",
)
