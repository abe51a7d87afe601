/*
 * Reads and writes JsonPrimitive values in the JSON format. Decoding reads one whole element and
 * rejects anything that is not a primitive, and encoding chooses the null or literal serializer by
 * the value's type.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * The default serializer for [JsonPrimitive] values.
 */
public object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    override val descriptor: SerialDescriptor = SerialDescriptorFactory.build(
        "kotlinx.serialization.json.JsonPrimitive",
        ScreenEvent.Open,
        arrayOf<SerialDescriptor>(),
        NoOpConsumer3
    )

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val element = HexDigits2.asJsonDecoder(decoder).decodeJsonElement()
        // Objects and arrays fail here with position -1, and the element's text is passed along as
        // the input.
        if (element !is JsonPrimitive) throw JsonExceptions.decodingException("Unexpected JSON element, expected JsonPrimitive, had ${element::class}", element.toString(), -1)
        return element
    }

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        HexDigits2.asJsonEncoder(encoder)
        if (value is JsonNull) {
            encoder.encodeSerializableValue(JsonNullSerializer, JsonNull)
        } else {
            // Any primitive other than JsonNull is cast to JsonLiteral, so any other JsonPrimitive
            // subtype throws ClassCastException.
            encoder.encodeSerializableValue(JsonLiteralSerializer, value as JsonLiteral)
        }
    }
}
