/*
 * Describes one team's lineup for a match: starters, substitutes and missing players, with each
 * list empty by default, plus an optional manager. Starters and substitutes carry match events and
 * a score string. Missing players carry an optional description and a reason, which is either an
 * injury with an optional end date or a suspension with an optional match count.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class MatchTeamLineup(
    val lineupEntries: ListState<LineupEntry> = persistentListOf(),
    val substituteEntries: ListState<SubstituteEntry> = persistentListOf(),
    val missingEntries: ListState<MissingEntry> = persistentListOf(),
    val manager: Manager? = null,
) {
    /**
     * A common base that exposes the player for all three entry kinds.
     */
    sealed class PlayerEntry {
        abstract val player: SportsDataPlayer
    }

    data class LineupEntry(
        override val player: SportsDataPlayer,
        val events: ImmutableList<MatchEvent3>,
        val score: String,
    ) : PlayerEntry()

    data class SubstituteEntry(
        override val player: SportsDataPlayer,
        val events: ImmutableList<MatchEvent3>,
        val score: String,
    ) : PlayerEntry()

    data class MissingEntry(
        override val player: SportsDataPlayer,
        val description: String?,
        val reason: MissingReason,
    ) : PlayerEntry() {
        sealed class MissingReason {
            data class InjuryReason(val formattedEndDate: String?) : MissingReason() {
                /**
                 * The custom toString drops the Reason suffix, producing for example
                 * Injury(formattedEndDate=null).
                 */
                override fun toString(): String = "Injury(formattedEndDate=$formattedEndDate)"
            }

            data class SuspensionReason(val matchesNumber: Int?) : MissingReason() {
                override fun toString(): String = "Suspension(matchesNumber=$matchesNumber)"
            }
        }
    }

    data class Manager(
        val uuid: PlayerUuid,
        val name: String,
        val imageUrl: ImageUrl,
    )
}
