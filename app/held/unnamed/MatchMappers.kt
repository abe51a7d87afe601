package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

/**
 * Reusable mapping helpers for match-related data transformations.
 */
object MatchMappers {
    /** Maps each score fragment (total/half/full/extra/penalty/aggregate) to a [Score]. */
    @JvmStatic
    fun toLayoutBounds(score: PartialMatchFragment): MatchScore {
        // Each score stays null when its fragment or inner scoreFragment is null, so a missing
        // period never becomes 0-0.
        val total = score.totalScore?.scoreFragment?.let { Score(it.teamA, it.teamB) }
        val halfTime = score.halfTimeScore?.scoreFragment?.let { Score(it.teamA, it.teamB) }
        val fullTime = score.fullTimeScore?.scoreFragment?.let { Score(it.teamA, it.teamB) }
        val extraTime = score.extraTimeScore?.scoreFragment?.let { Score(it.teamA, it.teamB) }
        val penalty = score.penaltyScore?.scoreFragment?.let { Score(it.teamA, it.teamB) }
        val aggregate = score.aggregateScore?.scoreFragment?.let { Score(it.teamA, it.teamB) }
        return MatchScore(
            totalScore = total,
            halfTimeScore = halfTime,
            fullTimeScore = fullTime,
            extraTimeScore = extraTime,
            penaltyScore = penalty,
            aggregateScore = aggregate,
        )
    }

    /** Maps a competition fragment to a [PlayerImageModel]. */
    @JvmStatic
    fun toPlayerInfo(comp: PartialMatchFragment.Competition): PlayerImageModel = PlayerImageModel(
        competitionId = CompetitionUuid(comp.competitionId),
        name = comp.name,
        image = ImageUrl(comp.image.value),
        area = comp.area?.let { PlayerName(areaId = it.areaId, name = it.name) },
    )

    /** Filters [events] by the half-time and extra-time half-time event types. */
    @JvmStatic
    fun filterHalfTimeEvents(events: MatchEventList): MatchEventList =
        events.filter(
            CapturedListLambda(
                listOf(
                    MatchEvent.EventType.HalfTime,
                    MatchEvent.EventType.ExtraTimeHalfTime,
                ),
                3,
            ),
        )

    /** Returns true when [tiers] includes any live-commentary tier. */
    @JvmStatic
    fun hasLiveCommentary(tiers: List<CommentaryType>): Boolean = tiers.any {
        // Only these two tiers count; other values or an empty list give false.
        it == CommentaryType.LIVE_COMMENTARY_FULL || it == CommentaryType.LIVE_COMMENTARY_LIGHT
    }

    /** Returns true when [tiers] includes any live-stats tier. */
    @JvmStatic
    fun hasLiveStats(tiers: List<CommentaryType>): Boolean = tiers.any {
        // Any of the three live-stats tiers is enough; an empty list gives false.
        it == CommentaryType.LIVE_STATS_PREMIUM || it == CommentaryType.LIVE_STATS_FULL || it == CommentaryType.LIVE_STATS_LIGHT
    }
}
