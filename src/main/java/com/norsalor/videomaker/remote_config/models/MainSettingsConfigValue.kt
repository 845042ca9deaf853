/*
 * Remote-config value that pairs a flow, decoded from its string key, with a test-variant label.
 */
package com.norsalor.videomaker.remote_config.models

@kotlinx.serialization.Serializable
data class MainSettingsConfigValue(
    @kotlinx.serialization.Serializable(with = MainSettingsSerializer::class)
    val flow: MainSettings = MainSettings.DEFAULT_MAIN,
    val test_variant: String = ""
)
