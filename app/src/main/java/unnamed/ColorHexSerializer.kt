/*
 * kotlinx.serialization serializer that writes ColorHex as a bare string holding its value, not as
 * an object with fields.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ColorHex
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public class ColorHexSerializer : KSerializer<ColorHex> {

    /**
     * A STRING primitive kind makes formats such as JSON emit a plain string literal for each
     * ColorHex.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "com.nornera.mobile.kmm.core.common.model.common.ColorHexRawSerializer",
        kind = PrimitiveKind.STRING,
    )

    /**
     * The decoded string is not checked: any text becomes the ColorHex value unchanged, so a round
     * trip keeps the text exactly.
     */
    override fun deserialize(decoder: Decoder): ColorHex {
        return ColorHex(value = decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: ColorHex) {
        encoder.encodeString(value = value.value)
    }
}
