package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

/**
 * Immutable player entry for a team page, combining player data, optional stats, loan details and
 * an optional crest image.
 */
data class TeamPagePlayerSchema(
    val playerData: SportsDataPlayer = SportsDataPlayer(),
    val stats: TeamPageSquadPlayerStats? = null,
    val onLoan: TeamPageOnLoanSchema = TeamPageOnLoanSchema(null, null),
    val crestUrl: ImageUrl? = null,
)
