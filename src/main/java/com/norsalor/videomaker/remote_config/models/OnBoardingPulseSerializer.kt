/*
 * Reads and writes OnBoardingPulse as its key string, and the enum's own @Serializable annotation
 * points here.
 */
package com.norsalor.videomaker.remote_config.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OnBoardingPulseSerializer : KSerializer<OnBoardingPulse> {
    /**
     * A STRING primitive descriptor, so the enum is encoded as a bare string rather than as a
     * structure.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        OnBoardingPulse::class.java.name,
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): OnBoardingPulse {
        // findByKey already returns NOT for an unknown key such as "video", and the catch also
        // maps an IllegalArgumentException to NOT.
        return try {
            OnBoardingPulse.findByKey(decoder.decodeString())
        } catch (e: IllegalArgumentException) {
            OnBoardingPulse.NOT
        }
    }

    override fun serialize(encoder: Encoder, value: OnBoardingPulse) {
        encoder.encodeString(value.key)
    }
}
