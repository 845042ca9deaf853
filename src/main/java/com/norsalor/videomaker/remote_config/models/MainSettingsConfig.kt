/*
 * Serializable holder of a default main settings value and its data entries.
 */
package com.norsalor.videomaker.remote_config.models

import kotlinx.serialization.Serializable

@Serializable
data class MainSettingsConfig(
    val default: MainSettingsConfigValue,
    val data: List<MainSettingsDataConfig>
)
