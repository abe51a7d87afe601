/*
 * Converts GetTrendingQuery.Image to and from JSON by delegating entirely to ThumbnailSerializer.
 * An image's JSON form is therefore just its urlWithSize value.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ResponseSerializer6 : ComplexTypeSerializer<GetTrendingQuery.Image> {

    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters): GetTrendingQuery.Image {
        // Rewinds the reader before handing the whole read to ThumbnailSerializer.
        reader.rewind()
        val urlWithSize = ThumbnailSerializer.fromJson(reader, context)
        return GetTrendingQuery.Image(urlWithSize)
    }

    override fun toJson(writer: JsonWriter, context: CustomScalarAdapters, value: GetTrendingQuery.Image) {
        ThumbnailSerializer.toJson(writer, context, value.urlWithSize)
    }
}
