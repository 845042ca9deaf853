/*
 * Serializable entry pairing a name, an onboarding setting value and a country list.
 */
package com.norsalor.videomaker.remote_config.models

import kotlinx.serialization.Serializable

@Serializable
data class QOnBoardingSettingsDataConfig(
    val name: String,
    val value: OnBoardingSettingsConfigValue,
    val countries: List<OnBoardingSettingsCountry>,
)
