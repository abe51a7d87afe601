/*
 * Wraps TeamScoreSerializer as an Apollo adapter: reading yields a TeamScoreData.Result holding
 * the decoded score, and writing emits only that score, so the wrapper adds no JSON structure of
 * its own.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

public object WrapperSerializer5 : Adapter<TeamScoreData.Result> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: ScalarAdapters): TeamScoreData.Result {
        // Rewinds before delegating so TeamScoreSerializer reads the object from its start.
        reader.rewind()
        val score = TeamScoreSerializer.fromJson(reader, customScalarAdapters)
        return TeamScoreData.Result(score = score)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: TeamScoreData.Result) {
        TeamScoreSerializer.toJson(writer, customScalarAdapters, value.score)
    }
}
