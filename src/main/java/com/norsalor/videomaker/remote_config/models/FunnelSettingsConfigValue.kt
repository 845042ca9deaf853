package com.norsalor.videomaker.remote_config.models

/**
 * When the input omits these fields, decoding gives DEFAULT_FUNNEL and an empty test_variant.
 */
@kotlinx.serialization.Serializable
data class FunnelSettingsConfigValue(
    @kotlinx.serialization.Serializable(with = FunnelSettingsSerializer::class)
    val flow: FunnelSettings = FunnelSettings.DEFAULT_FUNNEL,
    val test_variant: String = ""
)
