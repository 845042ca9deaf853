/*
 * Turns FunnelSettings into a single string holding its key, and turns a string back into
 * FunnelSettings through FunnelSettings.findByKey.
 */
package com.norsalor.videomaker.remote_config.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FunnelSettingsSerializer : KSerializer<FunnelSettings> {
    /**
     * Declared as a primitive string, so formats write a plain string value rather than a
     * structured object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(FunnelSettings::class.java.name, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): FunnelSettings {
        // Any IllegalArgumentException from reading the string or from the lookup is caught here,
        // so one bad entry does not stop the rest of the config from parsing.
        return try {
            FunnelSettings.findByKey(decoder.decodeString())
        } catch (e: IllegalArgumentException) {
            // Malformed input falls back to the default funnel
            FunnelSettings.DEFAULT_FUNNEL
        }
    }

    override fun serialize(encoder: Encoder, value: FunnelSettings) {
        // Writes only the key, which is the same form deserialize reads back.
        encoder.encodeString(value.key)
    }
}
