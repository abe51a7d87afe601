/*
 * Converts a CompetitionPage to and from Apollo JSON through its single gamesets field. The same
 * list adapter chain is used in both directions.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object GameSetsSerializer : Adapter<CompetitionPage> {

    private val KEYS: List<String> = listOf("gamesets")

    override fun fromJson(reader: JsonReader, ctx: CustomScalarAdapters): CompetitionPage {
        var gamesets: List<GetCompetitionGameSetsQuery.Gameset?>? = null
        while (true) {
            when (reader.selectName(KEYS)) {
                // The loop stops as soon as selectName returns anything other than 0.
                0 -> gamesets = ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(GameSetAdapter.instance, true)).fromJson(reader, ctx)
                else -> break
            }
        }

        // If gamesets was never read, or was decoded to null, the !! throws a
        // NullPointerException.
        return CompetitionPage(gamesets!!)
    }

    override fun toJson(writer: JsonWriter, ctx: CustomScalarAdapters, value: CompetitionPage) {
        writer.writeString("gamesets")
        ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(GameSetAdapter.instance, true)).toJson(writer, ctx, value.gamesets)
    }
}
