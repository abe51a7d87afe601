/*
 * Converts a MatchResponse to and from JSON by handing its single result field to
 * MatchesStatsJsonAdapter in both directions.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
object ResponseSerializer5 : Adapter {

    override fun deserialize(reader: JsonReader, context: CustomScalarAdapters): MatchResponse {
        // Rewinds the reader so the adapter starts from the beginning of the response.
        reader.rewind()
        // After the rewind, the adapter reads from the start of the response, and the parsed data
        // becomes the response's result.
        val data = MatchesStatsJsonAdapter.fromJson(reader, context)
        return MatchResponse(data)
    }

    override fun serialize(writer: JsonWriter, context: CustomScalarAdapters, value: MatchResponse) {
        // Only value.result is written, matching the one field that deserialize fills.
        MatchesStatsJsonAdapter.toJson(writer, context, value.result)
    }
}
