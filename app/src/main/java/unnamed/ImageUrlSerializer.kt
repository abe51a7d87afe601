/*
 * kotlinx.serialization serializer that stores an ImageUrl as its bare string value instead of an
 * object, and rebuilds the ImageUrl from that string.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 *  Manually serialize [ImageUrl] values as a string.
 */
internal object ImageUrlSerializer : KSerializer<ImageUrl> {
    /**
     * The STRING kind makes formats expect a plain string, for example "a.png" rather than
     * {"value":"a.png"}.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "ImageUrl",
        kind = PrimitiveKind.STRING,
    )

    override fun deserialize(decoder: Decoder): ImageUrl {
        return ImageUrl(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: ImageUrl) {
        encoder.encodeString(value.value)
    }
}
