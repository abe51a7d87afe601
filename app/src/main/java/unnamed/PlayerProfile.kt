package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.collections.immutable.ImmutableList

/** A loaded player as CommonPlayerPageViewModel builds the page's tabs from it. */
data class PlayerProfile(
    val playerId: PlayerUuid,
    val pageUrl: String,
    val name: String,
    val firstName: String,
    val lastName: String,
    val photo: ImageUrl,
    val team: PlayerTeam,
    val position: PlayerPosition,
    val nationality: PlayerNationality?,
    val shirtNumber: Int?,
    val age: Int?,
    val birthDate: String?,
    val articles: ImmutableList<ArticleListMapper.Item>,
    val stats: ImmutableList<StatsSchema>,
    val career: ImmutableList<GetPlayerPageQuery.Career>,
)
