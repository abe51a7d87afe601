package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.collections.immutable.ImmutableList

/**
 * One player's row on a lineup (the row's `MatchItem` in StatusContentKt's EventItem, named apart from the More
 * menu's MatchItem): the player, their name, image, shirt number and match rating (empty when none).
 */
data class LineupMatchItem(
    val matchEntityUuid: PlayerUuid,
    val textPrimary: String,
    val image: ImageUrl,
    val numberIcon: Int?,
    val score: ImmutableList<String>,
)
