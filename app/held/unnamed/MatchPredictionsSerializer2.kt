/*
 * Apollo adapter for GetCompetitionPageQuery.MatchPredictions. read loops over field names,
 * decoding match with MatchTeamsSerializer2 and predictions with ResponseSerializer wrapped in
 * optionalOf and nullableOf. write emits the same two names with the same wrappers, so both
 * directions agree on the shape.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object MatchPredictionsSerializer2 : Adapter {
    override fun read(reader: JsonReader, ctx: CustomScalarAdapters): GetCompetitionPageQuery.MatchPredictions {
        var match: GetCompetitionPageQuery.Match? = null
        var predictions: MutableList<MatchPredictionResultsResolver>? = null
        // Each index from selectName picks a field, and any other result stops reading this
        // object.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> match = ResponseAdapters.nullableOf(MatchTeamsSerializer2, false).read(reader, ctx)
                1 -> predictions = ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(ResponseSerializer, true)).read(reader, ctx)
                else -> break@loop
            }
        }
        // A field that never appeared leaves its variable null, and the !! then throws before the
        // object is built.
        return GetCompetitionPageQuery.MatchPredictions(
            match = match!!,
            predictions = predictions!!,
        )
    }

    override fun write(writer: JsonWriter, ctx: CustomScalarAdapters, value: Any?) {
        val value = value as GetCompetitionPageQuery.MatchPredictions
        writer.writeName("match")
        ResponseAdapters.nullableOf(MatchTeamsSerializer2, false).write(writer, ctx, value.match)
        writer.writeName("predictions")
        ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(ResponseSerializer, true)).write(writer, ctx, value.predictions)
    }

    /**
     * A name's position here is the index selectName returns, so 0 must stay match and 1 must stay
     * predictions.
     */
    val FIELD_NAMES = listOf(
        "match",
        "predictions",
    )
}
