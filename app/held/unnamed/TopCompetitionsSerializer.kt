/*
 * Reads and writes TopCompetitionsQuery.Data as a JSON object with one topCompetitions field. That
 * field holds a list whose items may be null, and each item goes through TopCompetitionSerializer.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

object TopCompetitionsSerializer : Adapter {

    val TOP_COMPETITIONS_KEY = listOf("topCompetitions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopCompetitionsQuery.Data {
        var topCompetitionNullable: List<TopCompetitionsQuery.TopCompetition?>? = null
        // The loop continues only while selectName reports index 0, the topCompetitions name; a
        // repeated field overwrites the earlier value.
        while (reader.selectName(TOP_COMPETITIONS_KEY) == 0) {
            topCompetitionNullable = ResponseAdapters.optionalOf(
                ResponseAdapters.nullableOf(
                    TopCompetitionSerializer,
                    true
                )
            )
                .fromJson(reader, customScalarAdapters)
        }

        // If the field never appeared, the variable is still null and the !! throws a
        // NullPointerException.
        return TopCompetitionsQuery.Data(topCompetitionNullable!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TopCompetitionsQuery.Data
    ) {
        writer.writeString(TOP_COMPETITIONS_KEY[0])
        ResponseAdapters.optionalOf(
            ResponseAdapters.nullableOf(
                TopCompetitionSerializer,
                true
            )
        ).toJson(
            writer,
            customScalarAdapters,
            value.topCompetitions
        )
    }
}
