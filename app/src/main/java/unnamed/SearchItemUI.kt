/*
 * Immutable data for one search result: identity, name with styled spans, image and follow state.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

data class SearchItemUI(
    val uuid: CommonUuid,
    val name: String,
    val spanName: List<StyledText>,
    val imageUrl: ImageUrl,
    val isFollowed: Boolean,
    val areaUuid: String?,
)
