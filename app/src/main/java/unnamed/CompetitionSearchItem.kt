/*
 * Immutable competition search result with a follow flag. The shorter constructor starts
 * unfollowed, and copyWithFollowed returns a copy with only that flag changed.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

data class CompetitionSearchItem(
    override val uuid: CompetitionUuid,
    val isFollowed: Boolean,
    val name: String,
    val imageUrl: ImageUrl,
    val areaUuid: String?,
) :
    Identifiable2 {
    constructor(uuid: CompetitionUuid, name: String, imageUrl: ImageUrl, areaUuid: String?) : this(uuid, false, name, imageUrl, areaUuid)

    fun copyWithFollowed(isFollowed: Boolean) = copy(isFollowed = isFollowed)
}
