/*
 * Contract for an image entry: an identifier, a caption and an image URL, on top of
 * NotificationLevelState.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

interface ImageItem: NotificationLevelState {
    val uuid: CommonUuid
    val caption: String
    val imageUrl: ImageUrl
}
