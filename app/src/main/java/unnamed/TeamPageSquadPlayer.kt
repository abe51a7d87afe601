/*
 * Squad player entry; every field has a default, so it can be built with no arguments.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

data class TeamPageSquadPlayer(
    val playerData: SportsDataPlayer = SportsDataPlayer(),
    val stats: TeamPageSquadPlayerStats? = null,
    val onLoan: TeamPageOnLoan? = null,
    val crestUrl: ImageUrl? = null,
)
