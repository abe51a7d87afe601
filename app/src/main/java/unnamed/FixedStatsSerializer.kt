/*
 * Apollo adapter that converts the team page's Stats object to and from JSON with five required
 * integer fields. fromJson reads names in any order, matching each by index into FIELD_NAMES, and
 * builds the object once no further listed name is returned. toJson writes the same fields in a
 * fixed order.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

object FixedStatsSerializer : Adapter<GetTeamPageQuery.Stats> {
    /**
     * The list order is a contract: selectName returns an index into this list, and the when
     * branches 0 to 4 depend on that order.
     */
    @JvmField
    val FIELD_NAMES = listOf("appearances", "assists", "goals", "redCards", "yellowCards")

    override fun fromJson(
        hv: JsonReader,
        od: CustomScalarAdapters
    ): GetTeamPageQuery.Stats {
        var appearances: Int? = null
        var assists: Int? = null
        var goals: Int? = null
        var redCards: Int? = null
        var yellowCards: Int? = null

        // Any selectName result outside 0 to 4 builds the result; a field not read by then throws
        // NullPointerException at its !!.
        while (true) {
            when (hv.selectName(FIELD_NAMES)) {
                // A JSON null would fail the cast to Int here rather than reaching the !! check.
                0 -> appearances = ScalarAdapters.intAdapter.fromJson(hv, od) as Int
                1 -> assists = ScalarAdapters.intAdapter.fromJson(hv, od) as Int
                2 -> goals = ScalarAdapters.intAdapter.fromJson(hv, od) as Int
                3 -> redCards = ScalarAdapters.intAdapter.fromJson(hv, od) as Int
                4 -> yellowCards = ScalarAdapters.intAdapter.fromJson(hv, od) as Int
                else -> return GetTeamPageQuery.Stats(
                    appearances = appearances!!,
                    assists = assists!!,
                    goals = goals!!,
                    redCards = redCards!!,
                    yellowCards = yellowCards!!,
                )
            }
        }
    }

    /**
     * Only names and values are written; the enclosing JSON object is neither begun nor ended
     * here.
     */
    override fun toJson(
        jw: JsonWriter,
        od: CustomScalarAdapters,
        value: GetTeamPageQuery.Stats
    ) {
        jw.name("appearances")
        ScalarAdapters.intAdapter.toJson(jw, od, value.appearances)
        jw.name("assists")
        ScalarAdapters.intAdapter.toJson(jw, od, value.assists)
        jw.name("goals")
        ScalarAdapters.intAdapter.toJson(jw, od, value.goals)
        jw.name("redCards")
        ScalarAdapters.intAdapter.toJson(jw, od, value.redCards)
        jw.name("yellowCards")
        ScalarAdapters.intAdapter.toJson(jw, od, value.yellowCards)
    }
}
