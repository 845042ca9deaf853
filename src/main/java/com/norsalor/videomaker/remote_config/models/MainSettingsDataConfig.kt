/*
 * Named main-settings config with a default value and a list of per-country values.
 */
package com.norsalor.videomaker.remote_config.models

@kotlinx.serialization.Serializable
data class MainSettingsDataConfig(
    val name: String,
    val value: MainSettingsConfigValue,
    val countries: List<MainSettingsCountry>
)
