package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * competitionPageStandingsFragment read at the reader's object, as TeamStatsAdapter2 calls it (written from that call):
 * each table with its rankingFragment (a row's position, team, games, goal difference and points; its markers as the
 * member-less MarkerFragment; its form's matches not read). The data is only read.
 */
object CompetitionPageStandingsFragmentImpl_ResponseAdapter : Adapter<CompetitionPageStandingsFragment>, ResponseMapReader {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompetitionPageStandingsFragment {
        val st = readFields(reader, customScalarAdapters)
        return CompetitionPageStandingsFragment(
            tables = st.objs("tables").map { table ->
                CompetitionPageStandingsFragment.Table(
                    lastUpdatedAt = table["lastUpdatedAt"],
                    live = table["live"] as Boolean? ?: false,
                    rankingFragment = RankingFragment(
                        name = table["name"] as String?,
                        rankings = table.objs("rankings").map { r ->
                            RankingFragment.Ranking(
                                r.int("position")!!, RankingFragment.Team(MatchPageSerializer.team(r.obj("team")!!)), r.int("played")!!,
                                r.int("win")!!, r.int("draw")!!, r.int("lose")!!, r.int("goalsDifference")!!, r.int("points")!!,
                                r["markers"]?.let { r.objs("markers").map { RankingFragment.Marker(MarkerFragment()) } }, emptyList(),
                            )
                        },
                    ),
                )
            },
            markers = st.objs("markers").map { CompetitionPageStandingsFragment.Marker(MarkerFragment()) },
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompetitionPageStandingsFragment) =
        throw UnsupportedOperationException("competitionPageStandingsFragment is only read")
}
