/*
 * Serializable funnel settings: a default value plus a list of data entries.
 */
package com.norsalor.videomaker.remote_config.models

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so input missing either fails to decode.
 */
@Serializable
data class FunnelSettingsConfig(
    val default: FunnelSettingsConfigValue,
    val data: List<FunnelSettingsDataConfig>
)
