package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * competitionPageStandingsFragment read at the reader's object, as TeamStatsAdapter2 calls it:
 * each table with its rankingFragment (read as the match page reads it). The data is only read.
 */
object CompetitionPageStandingsFragmentImpl_ResponseAdapter : Adapter<CompetitionPageStandingsFragment>, ResponseMapReader {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompetitionPageStandingsFragment {
        val st = readFields(reader, customScalarAdapters)
        return CompetitionPageStandingsFragment(
            tables = st.objs("tables").map { table ->
                CompetitionPageStandingsFragment.Table(
                    lastUpdatedAt = table["lastUpdatedAt"],
                    live = table["live"] as Boolean? ?: false,
                    rankingFragment = table.rankingFragment(),
                )
            },
            markers = st.objs("markers").map { CompetitionPageStandingsFragment.Marker(MarkerFragment()) },
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompetitionPageStandingsFragment) =
        throw UnsupportedOperationException("competitionPageStandingsFragment is only read")
}
