package unnamed

import com.apollographql.apollo3.api.json.JsonWriter

import com.apollographql.apollo3.api.json.JsonReader
object ResponseSerializer5 : MatchSerializerContract {

    override fun deserialize(reader: JsonReader, context: SerializerContext): MatchResponse {
        // Rewinds the reader so the adapter starts from the beginning of the response.
        reader.rewind()
        val data = MatchesStatsJsonAdapter.fromJson(reader, context)
        return MatchResponse(data)
    }

    override fun serialize(writer: JsonWriter, context: SerializerContext, value: MatchResponse) {
        MatchesStatsJsonAdapter.toJson(writer, context, value.result)
    }
}
