package unnamed

import com.apollographql.apollo3.api.json.JsonWriter

object ResponseSerializer6 : ComplexTypeSerializer<GetTrendingQuery.Image> {

    override fun fromJson(reader: JsonReader, context: SerializerContext): GetTrendingQuery.Image {
        // Rewinds so the thumbnail serializer reads this object from its start.
        reader.rewind()
        val urlWithSize = ThumbnailSerializer.fromJson(reader, context)
        return GetTrendingQuery.Image(urlWithSize)
    }

    override fun toJson(writer: JsonWriter, context: SerializerContext, value: GetTrendingQuery.Image) {
        // Only urlWithSize is written, mirroring fromJson.
        ThumbnailSerializer.toJson(writer, context, value.urlWithSize)
    }
}
