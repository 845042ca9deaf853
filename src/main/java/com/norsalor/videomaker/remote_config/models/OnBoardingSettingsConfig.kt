/*
 * Serializable holder pairing a fallback onboarding value with a list of entries.
 */
package com.norsalor.videomaker.remote_config.models

import kotlinx.serialization.Serializable

@Serializable
data class OnBoardingSettingsConfig(
    val default: OnBoardingSettingsConfigValue,
    val data: List<QOnBoardingSettingsDataConfig>
)
