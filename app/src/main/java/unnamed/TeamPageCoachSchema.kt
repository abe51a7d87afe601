/*
 * Coach data for a team page. Every field has a default, so an instance can be built with no
 * arguments, and onLoan starts with both values null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

data class TeamPageCoachSchema(
    val uuid: PlayerUuid = PlayerUuid(""),
    val imageUrl: ImageUrl = ImageUrl(""),
    val name: String = "",
    val onLoan: TeamPageOnLoanSchema = TeamPageOnLoanSchema(null, null),
)
