package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

/**
 * A followed team, competition or player as the Following screen shows it: [teamId] is the
 * followed item's id (the selection is keyed on it), [isFavourite] whether its toggle shows it as
 * followed (false while it is selected for removal).
 */
data class FollowingItem(
    val teamId: TeamId,
    val id: Int,
    val subtitle: String?,
    val title: String,
    val logo: ImageUrl,
    val isFavourite: Boolean,
    val type: FollowingItemType,
    val imageFilterTint: ImageFilterTint = ImageFilterTint.None,
) {
    val name: String get() = title
    val imageUrl: ImageUrl get() = logo
    val isFollowed: Boolean get() = isFavourite
    val itemType: FollowingItemType get() = type

    enum class ImageFilterTint { Default, Monochrome, None }
}

/** The name the screen's sample list and the selection holder give a [FollowingItem]. */
typealias TeamItem = FollowingItem

/** The name the screen's sample list gives a [FollowingItemType]. */
typealias TeamItemType = FollowingItemType

/** The id of a followed item (team, competition or player), by its value. */
data class TeamId(override val value: String) : CommonUuid

enum class FollowingItemType { Team, Competition, Player }

/** The Following pager's tabs. */
enum class FollowingType { All, Teams, Competitions, Players }
