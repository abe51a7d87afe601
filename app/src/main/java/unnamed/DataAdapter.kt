package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * GetMatchList's data adapter ([DEFAULT]), read only: liveScoresPage's competitions with their
 * matches into [GetMatchListQuery.Data]. The held ScoresPageAdapter is not used (its
 * CompetitionMatchesAdapter is held too and its offers adapters are nowhere); the betting offers and the
 * commercial flags are not read (nothing shows them).
 */
object DataAdapter : ResponseMapReader {
    val DEFAULT: Adapter<GetMatchListQuery.Data> = object : Adapter<GetMatchListQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
            GetMatchListQuery.Data(page(readFields(reader, customScalarAdapters).obj("liveScoresPage") ?: error("liveScoresPage is missing")))

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchListQuery.Data) =
            throw UnsupportedOperationException("GetMatchList data is only read")
    }

    private fun page(page: Map<String, Any?>) = GetMatchListQuery.LiveScoresPage(
        liveScores = page.objs("liveScores").map { score ->
            val competition = score.obj("competition") ?: error("competition is missing")
            GetMatchListQuery.LiveScore(
                GetMatchListQuery.Competition(
                    competition.str("id"),
                    competition.str("name"),
                    GetMatchListQuery.Image(competition.obj("image")?.str("url") ?: error("image is missing")),
                    competition.obj("area")?.let { GetMatchListQuery.Area(it["name"] as String?) },
                ),
                score.objs("matches").map { match ->
                    val round = match.obj("round") ?: error("round is missing")
                    GetMatchListQuery.Match(
                        GetMatchListQuery.Round(round["id"] as String?, round.str("name"), round["display"] as Boolean),
                        CompetitionPageSchema.match(match),
                    )
                },
            )
        },
        bettingOffersDetails = null,
        pageInfo = GetMatchListQuery.PageInfo(CommercialFragment()),
    )
}

/** The adapter reading and writing its value as a JSON object (apollo's obj). */
fun <T> Adapter<T>.toObjectAdapter(buffered: Boolean): Adapter<T> = obj(buffered)
