/*
 * Team entry for search results; the secondary constructor gives an unfollowed entry with a null
 * area UUID when only uuid, name and image are known.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

data class TeamSearchItem(
    override val uuid: TeamUuid,
    val isFollowed: Boolean,
    val name: String,
    val imageUrl: ImageUrl,
    val areaUuid: String?
) : Identifiable2 {
    constructor(uuid: TeamUuid, name: String, imageUrl: ImageUrl) : this(
        uuid = uuid,
        isFollowed = false,
        name = name,
        imageUrl = imageUrl,
        areaUuid = null
    )
}
