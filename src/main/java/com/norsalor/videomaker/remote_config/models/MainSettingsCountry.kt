/*
 * Binds a country name to that country's own main-settings config value.
 */
package com.norsalor.videomaker.remote_config.models

@kotlinx.serialization.Serializable
data class MainSettingsCountry(
    val name: String,
    val value: MainSettingsConfigValue
)
