/*
 * Converts PartialMatchFragment to and from JSON through the Apollo Adapter interface. decode
 * walks the keys of one object and uses selectName against FIELD_NAMES to turn each key into a
 * field index. It hands each value to the adapter for that field, keeps the result in a local, and
 * builds the fragment once the index falls outside 0..19. encode writes the same twenty keys in
 * FIELD_NAMES order, each with the adapter decode uses for that index. The two methods share only
 * FIELD_NAMES and these adapter choices, so a key or adapter changed in one must be changed the
 * same way in the other.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
/**
 * Reads and writes PartialMatchFragment as JSON, one key per property.
 */
object UnknownFields : Adapter<PartialMatchFragment> {
	/**
	 * The position of each name is the index decode switches on, so reordering or inserting an
	 * entry remaps every later field. Entry 17 is "referee", which fills the referees property.
	 */
	val FIELD_NAMES: List<String> = listOf(
        "id", "startDate", "endDate", "period", "status",
        "teamA", "teamB",
        "totalScore", "halfTimeScore", "fullTimeScore", "extraTimeScore", "penaltyScore", "aggregateScore",
        "venue", "round", "competition", "keyEvents", "referee", "scorers", "coverageTiers",
    )

    /**
     * Keys may arrive in any order, and a repeated key keeps its last value. The loop ends when
     * selectName returns an index outside 0..19. id, startDate, status, round, competition,
     * keyEvents, referees and coverageTiers must have been seen, or the !! throws
     * NullPointerException; the other fields stay null when absent.
     */
    fun decode(jr: JsonReader, ca: CustomScalarAdapters): PartialMatchFragment {
        // Every field starts as null so the else branch can tell that a key never arrived; only
        // the fields later forced with !! are required, and the rest pass through as null.
        var id: String? = null
        var startDate: Any? = null
        var endDate: Any? = null
        var period: PartialMatchFragment.Period? = null
        var status: MatchStatus? = null
        var teamA: PartialMatchFragment.TeamA? = null
        var teamB: PartialMatchFragment.TeamB? = null
        var totalScore: PartialMatchFragment.TotalScore? = null
        var halfTimeScore: PartialMatchFragment.HalfTimeScore? = null
        var fullTimeScore: PartialMatchFragment.FullTimeScore? = null
        var extraTimeScore: PartialMatchFragment.ExtraTimeScore? = null
        var penaltyScore: PartialMatchFragment.PenaltyScore? = null
        var aggregateScore: PartialMatchFragment.AggregateScore? = null
        var venue: PartialMatchFragment.Venue? = null
        var round: PartialMatchFragment.Round? = null
        var competition: PartialMatchFragment.Competition? = null
        // The three list fields are typed List<Any?> here and go straight into the constructor
        // without a cast.
        var keyEvents: List<Any?>? = null
        var referees: List<Any?>? = null
        var scorers: PartialMatchFragment.Scorers? = null
        var coverageTiers: List<Any?>? = null
        // The only ways out of this loop are the return in the else branch or an exception thrown
        // by an adapter, a cast or a !!.
        while (true) {
            // selectName gives the position of the current key in FIELD_NAMES, for example 13 for
            // "venue", and that number picks the branch below.
            when (jr.selectName(FIELD_NAMES)) {
                // The cast throws if the adapter yields null, so id cannot be JSON null.
                0 -> id = ResponseAdapters.stringAdapter.read(jr, ca) as String
                // startDate is read with anyAdapter, while endDate on the next line uses
                // anyBinding; encode keeps the same split, so changing the adapter on one side
                // alone would change how that date round-trips.
                1 -> startDate = ResponseAdapters.anyAdapter.read(jr, ca)
                2 -> endDate = ResponseAdapters.anyBinding.read(jr, ca)
                // Unlike the cast in the id branch, this cast is to a nullable type, so a JSON
                // null period is stored as null instead of throwing.
                3 -> period = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(PeriodAdapter, true)).read(jr, ca) as PartialMatchFragment.Period?
                4 -> {
                    // A JSON null status throws here. A string with no matching rawValue becomes
                    // UNKNOWN__ instead of failing.
                    val s = jr.nextString()!!
                    // firstOrNull scans entries in declaration order and compares rawValue
                    // exactly, so a string that differs from every rawValue, even only in letter
                    // case, ends up as UNKNOWN__.
                    status = MatchStatus.entries.firstOrNull { it.rawValue == s } ?: MatchStatus.UNKNOWN__
                }
                // teamA and teamB are read through different adapters, ResultSerializer2 and
                // ResponseSerializer2, and encode pairs each team with the same adapter.
                5 -> teamA = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(ResultSerializer2, true)).read(jr, ca) as PartialMatchFragment.TeamA?
                6 -> teamB = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(ResponseSerializer2, true)).read(jr, ca) as PartialMatchFragment.TeamB?
                7 -> totalScore = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(ResultAdapter, true)).read(jr, ca) as PartialMatchFragment.TotalScore?
                8 -> halfTimeScore = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(FormResultSerializer, true)).read(jr, ca) as PartialMatchFragment.HalfTimeScore?
                9 -> fullTimeScore = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(FullTimeScoreAdapter, true)).read(jr, ca) as PartialMatchFragment.FullTimeScore?
                10 -> extraTimeScore = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(MatchDataSerializer, true)).read(jr, ca) as PartialMatchFragment.ExtraTimeScore?
                11 -> penaltyScore = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(PenaltyScoreAdapter, true)).read(jr, ca) as PartialMatchFragment.PenaltyScore?
                12 -> aggregateScore = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(PayloadSerializer3, true)).read(jr, ca) as PartialMatchFragment.AggregateScore?
                13 -> venue = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(NameAdapter, false)).read(jr, ca) as PartialMatchFragment.Venue?
                14 -> round = ResponseAdapters.nullableOf(IdNameJsonAdapter, false).read(jr, ca) as PartialMatchFragment.Round?
                15 -> competition = ResponseAdapters.nullableOf(EntityAdapter, false).read(jr, ca) as PartialMatchFragment.Competition?
                16 -> keyEvents = ResponseAdapters.listOf(ResponseAdapters.nullableOf(TypenameAdapter3, true)).read(jr, ca)
                // The key read here is "referee", not "referees"; encode writes the same singular
                // key.
                17 -> referees = ResponseAdapters.listOf(ResponseAdapters.nullableOf(NameTypeSerializer, false)).read(jr, ca)
                // scorers, like venue and the score fields, is not forced with !! when the
                // fragment is built, so a missing key leaves it null in the result.
                18 -> scorers = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(TeamsSerializer, false)).read(jr, ca) as PartialMatchFragment.Scorers?
                19 -> coverageTiers = ResponseAdapters.listOf(CoverageTierAdapter).read(jr, ca)
                else -> return PartialMatchFragment(
                    matchId = id!!,
                    startDate = startDate!!,
                    endDate = endDate,
                    period = period,
                    status = status!!,
                    teamA = teamA,
                    teamB = teamB,
                    totalScore = totalScore,
                    halfTimeScore = halfTimeScore,
                    fullTimeScore = fullTimeScore,
                    extraTimeScore = extraTimeScore,
                    penaltyScore = penaltyScore,
                    aggregateScore = aggregateScore,
                    venue = venue,
                    round = round!!,
                    competition = competition!!,
                    keyEvents = keyEvents!!,
                    referees = referees!!,
                    scorers = scorers,
                    coverageTiers = coverageTiers!!,
                )
            }
        }
    }

    /**
     * Writes keys in the same order as FIELD_NAMES, each with the same adapter decode uses, so the
     * output decodes back field for field.
     */
    fun encode(jw: JsonStreamWriter, ca: CustomScalarAdapters, value: PartialMatchFragment) {
        // encode emits only key and value pairs; it writes no object start or end of its own.
        jw.writeString("id")
        // The property matchId goes out under the key "id", which is the key decode reads back
        // into matchId.
        ResponseAdapters.stringAdapter.write(jw, ca, value.matchId)
        jw.writeString("startDate")
        ResponseAdapters.anyAdapter.write(jw, ca, value.startDate)
        jw.writeString("endDate")
        // endDate may be null in the fragment and is handed as it is to anyBinding, the same
        // adapter decode reads it with.
        ResponseAdapters.anyBinding.write(jw, ca, value.endDate)
        jw.writeString("period")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(PeriodAdapter, true)).write(jw, ca, value.period)
        jw.writeString("status")
        // Status goes out as its raw string, which decode maps back through MatchStatus.entries.
        jw.value(value.status.rawValue)
        jw.writeString("teamA")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(ResultSerializer2, true)).write(jw, ca, value.teamA)
        jw.writeString("teamB")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(ResponseSerializer2, true)).write(jw, ca, value.teamB)
        jw.writeString("totalScore")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(ResultAdapter, true)).write(jw, ca, value.totalScore)
        jw.writeString("halfTimeScore")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(FormResultSerializer, true)).write(jw, ca, value.halfTimeScore)
        jw.writeString("fullTimeScore")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(FullTimeScoreAdapter, true)).write(jw, ca, value.fullTimeScore)
        jw.writeString("extraTimeScore")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(MatchDataSerializer, true)).write(jw, ca, value.extraTimeScore)
        jw.writeString("penaltyScore")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(PenaltyScoreAdapter, true)).write(jw, ca, value.penaltyScore)
        jw.writeString("aggregateScore")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(PayloadSerializer3, true)).write(jw, ca, value.aggregateScore)
        jw.writeString("venue")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(NameAdapter, false)).write(jw, ca, value.venue)
        jw.writeString("round")
        // round and competition are written without bindingOf, just as decode branches 14 and 15
        // read them.
        ResponseAdapters.nullableOf(IdNameJsonAdapter, false).write(jw, ca, value.round)
        jw.writeString("competition")
        ResponseAdapters.nullableOf(EntityAdapter, false).write(jw, ca, value.competition)
        jw.writeString("keyEvents")
        // keyEvents elements go through nullableOf(TypenameAdapter3, true), the same element
        // adapter as decode branch 16.
        ResponseAdapters.listOf(ResponseAdapters.nullableOf(TypenameAdapter3, true)).write(jw, ca, value.keyEvents)
        // Must stay "referee" to match FIELD_NAMES entry 17.
        jw.writeString("referee")
        // Each referee goes through nullableOf(NameTypeSerializer, false), the same element
        // adapter as decode branch 17.
        ResponseAdapters.listOf(ResponseAdapters.nullableOf(NameTypeSerializer, false)).write(jw, ca, value.referees)
        jw.writeString("scorers")
        // scorers may be null here, matching decode, where it is never forced.
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(TeamsSerializer, false)).write(jw, ca, value.scorers)
        jw.writeString("coverageTiers")
        // coverageTiers elements use CoverageTierAdapter with no nullableOf wrapper, which mirrors
        // decode branch 19.
        ResponseAdapters.listOf(CoverageTierAdapter).write(jw, ca, value.coverageTiers)
    }
}
