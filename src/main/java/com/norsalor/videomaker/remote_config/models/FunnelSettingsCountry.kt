/*
 * Serializable pair of a country name and its funnel configuration value.
 */
package com.norsalor.videomaker.remote_config.models

import kotlinx.serialization.Serializable

@Serializable
data class FunnelSettingsCountry (
    val name: String,
    val value: FunnelSettingsConfigValue,
)
