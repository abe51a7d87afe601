/*
 * Serializes RawJsonPrimitive values. Decoding reads a whole JSON element and accepts only
 * primitives. Encoding writes quoted content as a string, and otherwise writes the first JSON
 * token type that the unquoted text parses as.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object JsonLiteralSerializer : KSerializer<RawJsonPrimitive> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): RawJsonPrimitive {
        val element = decoder.asJsonDecoder().decodeJsonElement()
        // Objects and arrays end decoding with an exception that names the element's class and
        // gives an offset of -1.
        if (element !is RawJsonPrimitive) {
            throw jsonDecodingException(
                "Unexpected JSON element, expected JsonLiteral, had ${element::class}",
                element.toString(), -1
            )
        }
        return element
    }

    /**
     * Unquoted text with no inline descriptor is matched in order. "42" becomes a long.
     * "18446744073709551615" overflows Long but fits ULong, so it is written as the long -1
     * through the unsigned descriptor. "1e3" becomes the double 1000.0. "True" fails the
     * case-sensitive boolean check and stays a string.
     */
    override fun serialize(encoder: Encoder, value: RawJsonPrimitive) {
        encoder.asJsonEncoder()
        if (value.isQuoted) {
            encoder.encodeString(value.content)
            return
        }
        val body = value.content
        value.inlineDescriptor?.let { inline ->
            encoder.encodeInline(inline).encodeString(body)
            return
        }
        // Try long, unsigned long, double and boolean in turn before falling back to a plain string
        body.toLongOrNull()?.let { encoder.encodeLong(it) }
            ?: body.toULongOrNull()?.let { u ->
                encoder.encodeInline(UnsignedLongSerializer.descriptor).encodeLong(u.toLong())
            }
            ?: body.toDoubleOrNull()?.let { encoder.encodeDouble(it) }
            ?: body.toBooleanStrictOrNull()?.let { encoder.encodeBoolean(it) }
            ?: encoder.encodeString(body)
    }
}
