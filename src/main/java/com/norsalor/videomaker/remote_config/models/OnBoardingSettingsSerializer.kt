/*
 * Converts OnBoardingSettings to and from a single string holding its key, so the setting appears
 * as a plain string in serialized data.
 */
package com.norsalor.videomaker.remote_config.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind.STRING
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OnBoardingSettingsSerializer : KSerializer<OnBoardingSettings> {
    /**
     * Declared as a primitive string kind, so formats expect a bare string rather than an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(OnBoardingSettings::class.java.name, STRING)

    // Unknown keys fall back to the default setting
    override fun deserialize(decoder: Decoder): OnBoardingSettings = try {
        OnBoardingSettings.findByKey(decoder.decodeString())
    } catch (ex: IllegalArgumentException) {
        OnBoardingSettings.SHOW_DEFAULT
    }

    override fun serialize(encoder: Encoder, value: OnBoardingSettings) {
        // Writes the key that deserialize later passes back to findByKey.
        encoder.encodeString(value.key)
    }
}
