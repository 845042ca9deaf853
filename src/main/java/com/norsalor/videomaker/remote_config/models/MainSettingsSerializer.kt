/*
 * Maps MainSettings to and from a single string, its key, so configs carry the setting as text.
 */
package com.norsalor.videomaker.remote_config.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MainSettingsSerializer : KSerializer<MainSettings> {
    /**
     * A primitive STRING descriptor named after the class, so formats treat the value as a bare
     * string.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        MainSettings::class.java.name,
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): MainSettings {
        // If findByKey throws IllegalArgumentException for the decoded text, the result is
        // DEFAULT_MAIN and the enclosing config still decodes.
        return try {
            MainSettings.findByKey(decoder.decodeString())
        } catch (e: IllegalArgumentException) {
            MainSettings.DEFAULT_MAIN
        }
    }

    override fun serialize(encoder: Encoder, value: MainSettings) {
        encoder.encodeString(value.key)
    }
}
