package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

/**
 *  Manually serialize [ImageUrl] values as a string.
 */
internal object ImageUrlSerializer : MutableStateStore {
    /**
     * A primitive string descriptor makes ImageUrl appear as a plain JSON string, not an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "ImageUrl",
        kind = PrimitiveKind.STRING,
    )

    override fun deserialize(decoder: Decoder): ImageUrl {
        return ImageUrl(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder3, value: ImageUrl) {
        encoder.encodeString(value.value)
    }
}
