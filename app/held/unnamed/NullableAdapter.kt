/*
 * Wraps an adapter so a JSON null reads as Kotlin null and a null value writes JSON null, while
 * non-null values go through the wrapped adapter.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
class NullableAdapter<T>(private val wrappedAdapter: Adapter<T>) : Adapter<T?> {
    init {
        // Wrapping an adapter that is already nullable fails here with IllegalStateException.
        check(wrappedAdapter !is NullableAdapter<*>) { "The adapter is already nullable" }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // The null token is consumed so the reader moves past it before returning.
            reader.skipValue()
            return null
        }
        return wrappedAdapter.fromJson(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: T?) {
        value?.let {
            wrappedAdapter.toJson(writer, customScalarAdapters, it)
        } ?: writer.nullValue()
    }
}
