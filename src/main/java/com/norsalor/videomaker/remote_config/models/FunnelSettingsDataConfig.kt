/*
 * Serializable funnel configuration with a name, a value and per-country entries.
 */
package com.norsalor.videomaker.remote_config.models

import kotlinx.serialization.Serializable

@Serializable
data class FunnelSettingsDataConfig (
    val name: String,
    val value: FunnelSettingsConfigValue,
    val countries: List<FunnelSettingsCountry>
)
