/*
 * Encodes values to JSON strings and decodes them back from strings or parsed JSON trees, using
 * the configuration and caller context given at construction. Encoding writes into a string
 * builder whose char buffer comes from a shared pool when one is spare, and the builder is
 * released even when writing throws. String decoding runs a streaming decoder over a reader, then
 * checks the reader for end of input before returning. Tree decoding picks a decoder by element
 * kind and hands it to polymorphic decoding. A default instance is built from a fixed
 * configuration and an empty caller context.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * Provides JSON encoding and decoding.
 */

public abstract class JsonCodec constructor(public val configuration: JsonConfiguration, public val serializersModule: CallerContext) : StringCodec {

    public val pool: JsonCache = JsonCache()

    public override fun getSource(): CallerContext {
        return serializersModule
    }

    public override fun <T> encodeToString(serializer: CustomScalarAdapters<T>, value: T): String {
        val builder = StringConcat()
        val charPool = CharArrayPools.shared
        // Reuse a pooled buffer when one is available.
        val pooled = synchronized(charPool) {
            // Takes the last pooled array and lowers the pool's char total by its size, inside the
            // pool's lock, so two concurrent encoders cannot take the same array.
            charPool.arrays.removeLastOrNull()?.also { charPool.charsTotal -= it.size }
        }
        // An empty pool yields null here, so a fresh 128-char array is allocated.
        builder.array = pooled ?: CharArray(128)
        try {
            JsonWriting.encodeTo(this, builder, serializer, value)
            return builder.toString()
        } finally {
            builder.release()
        }
    }

    public override fun <T> decodeValue(deserializer: ObjectDeserializer<T>, string: String): T {
        val reader = JsonReader2(string)
        @Suppress("UNCHECKED_CAST")
        val result = StreamingJsonDecoder(
            this,
            WireType.OBJ,
            reader,
            deserializer.descriptor,
            null
        ).decodeSerializableValue(deserializer) as T
        reader.expectEndOfInput()
        return result
    }

    public fun decodeFromJsonElement(deserializer: MutableStateStore, element: JsonElement): Any? {
        val decoder = when (element) {
            is JsonObject -> JsonTreeDecoder(
                this,
                element,
                null,
                null
            )
            is JsonArray -> JsonTreeListDecoder(
                this,
                element
            )
            is RawJsonPrimitive, JsonNull -> JsonPrimitiveDecoder(
                this,
                element as JsonPrimitive
            )
            else -> throw NoWhenBranchMatchedException()
        }
        return PolymorphicDecoder.decodePolymorphic(decoder, deserializer)
    }

    public class DefaultJsonCodec(json: JsonConfiguration, scope: CallerContext) : JsonCodec(
        json,
        scope
    )

    public companion object {
        @JvmField
        public val DEFAULT: DefaultJsonCodec = DefaultJsonCodec(
            JsonConfiguration(
                false,
                false,
                false,
                false,
                false,
                true,
                "    ",
                false,
                false,
                "type",
                false,
                true,
                false
            ),
            EmptyCallerContext
        )
    }
}
