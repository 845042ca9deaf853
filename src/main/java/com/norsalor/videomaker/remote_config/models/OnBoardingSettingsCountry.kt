/*
 * Binds a name to the onboarding value that applies to it.
 */
package com.norsalor.videomaker.remote_config.models

import kotlinx.serialization.Serializable

@Serializable
data class OnBoardingSettingsCountry(
    val name: String,
    val value: OnBoardingSettingsConfigValue
)
