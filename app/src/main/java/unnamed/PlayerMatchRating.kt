package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** A starter's match rating as their row shows it: none when not rated. */
val MatchTeamLineup.LineupEntry.playerMatchRating: ImmutableList<String>
    get() = if (score.isEmpty()) persistentListOf() else persistentListOf(score)

/** A substitute's match rating as their row shows it: none when not rated. */
val MatchTeamLineup.SubstituteEntry.playerMatchRating: ImmutableList<String>
    get() = if (score.isEmpty()) persistentListOf() else persistentListOf(score)
