/*
 * Parses GetPartialMatchPage responses in two stages: fromJson reads the response into nested maps
 * through ResponseMapReader, then passes sub-maps to small builder functions that each return one
 * fragment. partialMatch calls period, team, score, event, player and the private scorer, and
 * prediction builds each prediction. Required parts (matchPage, startDate, round, competition, an
 * event's period, a goal's score) stop the whole read with an exception when absent, while
 * optional objects become null. Only reading is supported; the second object writes the query's
 * variables and never sends a pageNumber.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.notNull

/**
 * Response adapter of GetPartialMatchPage: matchPage { match { ...partialMatchFragment } predictions
 * disqusThreadId } into [PartialMatchPageQuery.Data]; each key event as the union fragment its __typename selects ([event]).
 */
object MatchPageSerializer : Adapter<PartialMatchPageQuery.Data>, ResponseMapReader {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartialMatchPageQuery.Data {
        // Every lookup below goes through root, read once from the reader here, so no builder
        // touches the JSON stream itself.
        val root = readFields(reader, customScalarAdapters)
        // matchPage is required and its absence fails the read with IllegalStateException, while a
        // null match only leaves MatchPage.match null.
        val page = root.obj("matchPage") ?: error("matchPage is missing")
        return PartialMatchPageQuery.Data(
            PartialMatchPageQuery.MatchPage(
                match = page.obj("match")?.let { PartialMatchPageQuery.Match(partialMatch(it)) },
                predictions = page.objs("predictions").map { PartialMatchPageQuery.Prediction(prediction(it)) },
                disqusThreadId = page["disqusThreadId"] as String?,
            )
        )
    }

    /**
     * Writing this data back always throws, so this adapter can only be used where responses are
     * parsed.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartialMatchPageQuery.Data) =
        throw UnsupportedOperationException("GetPartialMatchPage data is only read")

    /** predictionFragment on MatchPrediction (also the full page's predictions). */
    fun prediction(p: Map<String, Any?>) = PredictionFragment(
        options = p.objs("options").map { PredictionFragment.Option(it.str("name"), it.int("result") ?: 0, it.str("voteBaseUrl")) },
        type = PredictionType(p.str("type")),
    )

    /** partialMatchFragment on Match (also the full page's match). */
    fun partialMatch(m: Map<String, Any?>) = PartialMatchFragment(
        id = m.str("id"),
        startDate = m["startDate"] ?: error("startDate is missing"),
        endDate = m["endDate"],
        period = m.obj("period")?.let { PartialMatchFragment.Period(period(it)) },
        status = status(m.str("status")),
        teamA = m.obj("teamA")?.let { PartialMatchFragment.TeamA(team(it)) },
        teamB = m.obj("teamB")?.let { PartialMatchFragment.TeamB(team(it)) },
        totalScore = m.obj("totalScore")?.let { PartialMatchFragment.TotalScore(score(it)) },
        halfTimeScore = m.obj("halfTimeScore")?.let { PartialMatchFragment.HalfTimeScore(score(it)) },
        fullTimeScore = m.obj("fullTimeScore")?.let { PartialMatchFragment.FullTimeScore(score(it)) },
        extraTimeScore = m.obj("extraTimeScore")?.let { PartialMatchFragment.ExtraTimeScore(score(it)) },
        penaltyScore = m.obj("penaltyScore")?.let { PartialMatchFragment.PenaltyScore(score(it)) },
        aggregateScore = m.obj("aggregateScore")?.let { PartialMatchFragment.AggregateScore(score(it)) },
        venue = m.obj("venue")?.let { PartialMatchFragment.Venue(it.str("name")) },
        round = m.obj("round")!!.let { PartialMatchFragment.Round(it["id"] as String?, it.str("name")) },
        competition = m.obj("competition")!!.let { c ->
            PartialMatchFragment.Competition(
                c.str("id"),
                c.str("name"),
                PartialMatchFragment.Image(c.obj("image")?.str("url").orEmpty()),
                c.obj("area")?.let { PartialMatchFragment.Area(it.str("id"), it["name"] as String?) },
            )
        },
        keyEvents = m.objs("keyEvents").map { PartialMatchFragment.KeyEvent(it.str("__typename"), event(it)) },
        referee = m.objs("referee").map { r ->
            PartialMatchFragment.Referee(r.str("name"), RefereeType.entries.find { it.value == r["type"] } ?: RefereeType.UNKNOWN__)
        },
        scorers = m.obj("scorers")?.let { s ->
            PartialMatchFragment.Scorers(
                s.objs("teamA").map { PartialMatchFragment.TeamA1(scorer(it)) },
                s.objs("teamB").map { PartialMatchFragment.TeamB1(scorer(it)) },
            )
        },
        coverageTiers = (m["coverageTiers"] as List<*>? ?: emptyList<Any>()).map { CommentaryType.safeValueOf(it as String) },
    )

    /** The served status as the app's match status: LIVE is live, RESULT is over, a fixture is next. */
    fun status(raw: String): MatchStatus = when (raw) {
        "LIVE" -> MatchStatus.Live
        "RESULT" -> MatchStatus.Last
        "FIXTURE" -> MatchStatus.Next
        else -> MatchStatus.Unknown
    }

    /**
     * The type is matched by enum name, and a value the enum lacks, such as "ABANDONED", gives
     * UNKNOWN__ rather than failing; minute and extra stay nullable.
     */
    fun period(p: Map<String, Any?>) = PeriodFragment(PeriodType.safeValueOf(p.str("type")), p.int("minute"), p.int("extra"))

    /**
     * displayName and codeName feed name and shortName, and the logo URL becomes an empty string
     * when largeImage is absent.
     */
    fun team(t: Map<String, Any?>) = TeamFragment(
        id = t.str("id"),
        name = t["displayName"] as String?,
        shortName = t["codeName"] as String?,
        logo = TeamFragment.Logo(t.obj("largeImage")?.str("url").orEmpty()),
    )

    /**
     * matchEventsUnionFragment: the branch of the event's __typename with its fields (type, side, period and its
     * players; a goal's score), the other branches null.
     */
    fun event(e: Map<String, Any?>): MatchEventsUnionFragment {
        // Read once; every branch below compares against this one value.
        val typename = e.str("__typename")
        // Runs the builder only when the typename matches, so at most one branch is built and
        // every other branch is null.
        fun <T> on(name: String, read: () -> T): T? = if (typename == name) read() else null
        // These readers are lambdas so that a field is read only inside the matching branch; a
        // MatchPeriodEvent, for example, never reads side or period.
        val type = { EventKind.safeValueOf(e.str("type")) }
        val side = { TeamSide.safeValueOf(e.str("side")) }
        // Every branch except the period event needs a period, and its absence there fails with
        // IllegalStateException.
        val phase = { period(e.obj("period") ?: error("period is missing")) }
        // Gives null when the named player object is absent, so a goal without an assist keeps
        // assist null.
        val person = { name: String -> e.obj(name)?.let { player(it) } }
        // A typename matching none of the six names yields a fragment with only __typename set and
        // all branches null.
        return OtherMatchEventsUnionFragment(
            __typename = typename,
            onMatchGoalEvent = on("MatchGoalEvent") {
                // A goal is the only event that needs a score object; without one the read fails.
                MatchEventsUnionFragment.OnMatchGoalEvent(type(), side(), phase(), person("scorer"), person("assist"), score(e.obj("score") ?: error("score is missing")))
            },
            onMatchSubstitutionEvent = on("MatchSubstitutionEvent") {
                // The incoming and outgoing players come from the "in" and "out" keys, each
                // nullable.
                MatchEventsUnionFragment.OnMatchSubstitutionEvent(type(), side(), phase(), person("in"), person("out"))
            },
            onMatchPeriodEvent = on("MatchPeriodEvent") { MatchEventsUnionFragment.OnMatchPeriodEvent(type()) },
            onMatchCardEvent = on("MatchCardEvent") { MatchEventsUnionFragment.OnMatchCardEvent(type(), side(), phase(), person("player")) },
            onMatchMissedPenaltyGoalEvent = on("MatchMissedPenaltyGoalEvent") {
                // Same shape as a card event: type, side, period and one player.
                MatchEventsUnionFragment.OnMatchMissedPenaltyGoalEvent(type(), side(), phase(), person("player"))
            },
            onMatchVarEvent = on("MatchVarEvent") { MatchEventsUnionFragment.OnMatchVarEvent(type(), side(), phase(), person("player")) },
        )
    }

    /**
     * A missing side counts as zero, so {"teamA": 2} gives ScoreFragment(2, 0).
     */
    fun score(s: Map<String, Any?>) = ScoreFragment(s.int("teamA") ?: 0, s.int("teamB") ?: 0)

    /**
     * name and image stay null when absent, but id is always read.
     */
    fun player(p: Map<String, Any?>) =
        PlayerData(p.str("id"), p["name"] as String?, p.obj("image")?.let { PlayerData.Image(it.str("url")) })

    /**
     * The scorer's player object is required (the !! throws when it is absent), and each of their
     * events is read as a goal with its type and a required period.
     */
    private fun scorer(s: Map<String, Any?>) = MatchTeamScorerFragment(
        player = MatchTeamScorerFragment.Player(player(s.obj("player")!!)),
        events = s.objs("events").map { e ->
            MatchTeamScorerFragment.Event(
                MatchTeamScorerFragment.OnMatchGoalEvent(
                    EventKind.safeValueOf(e.str("type")),
                    MatchTeamScorerFragment.Period(period(e.obj("period")!!)),
                )
            )
        },
    )
}

/** GetPartialMatchPage's variables: country, edition, id and, when given, optionFlags. */
object PartialMatchPageQuerySerializer {
    /**
     * No pageNumber is passed, so writePageVariables keeps its Absent default and leaves it out;
     * optionFlags is written only when Present.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartialMatchPageQuery) =
        PageQueryAdapter.writePageVariables(writer, customScalarAdapters, value.country, value.edition, value.id, value.optionFlags)
}
