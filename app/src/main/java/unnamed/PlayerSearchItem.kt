/*
 * Player search result. The short constructor marks the player as not followed and leaves areaUuid
 * null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

internal data class PlayerSearchItem(
    override val uuid: PlayerUuid,
    public val isFollowed: Boolean,
    val name: String,
    val imageUrl: ImageUrl,
    val areaUuid: String?,
) : Identifiable2 {
    constructor(uuid: PlayerUuid, name: String, imageUrl: ImageUrl) : this(uuid, false, name, imageUrl, null)

    /**
     * The copy keeps uuid, name, imageUrl and areaUuid and changes only the follow flag.
     */
    fun withFollowed(isFollowed: Boolean): PlayerSearchItem {
        return copy(isFollowed = isFollowed)
    }
}
