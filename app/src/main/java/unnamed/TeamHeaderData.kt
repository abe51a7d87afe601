package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

/** The team page's header: the team, its local name, image and page colours (CommonTeamPageViewModel's header). */
data class TeamHeaderData(
    val uuid: TeamUuid,
    val localName: String,
    val imageUrl: ImageUrl,
    val areaUuid: AreaUuid?,
    val colors: SportsDataPageColors,
)
