/*
 * Builds an ArticleEditor from the first journalist, or returns null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

class ThumbnailMapper(val imageUrlResolver: ImageUrlResolver) {

    fun mapThumbnail(journalists: List<AuthorFragment>?, smallThumbnail: Boolean): ArticleEditor? {
        // A null or empty list, or smallThumbnail set to true, gives null.
        if (journalists != null && !journalists.isEmpty() && !smallThumbnail) {
            val journalist = journalists.first()
            val id = EditorUuid(journalist.id)
            val thumbnail = journalist.image
            val photoMid = thumbnail?.url
            // A missing image or url gives an empty ImageUrl; otherwise the url is resolved at
            // Miniature size.
            val thumbUrl = if (thumbnail == null || photoMid == null) ImageUrl("") else imageUrlResolver.resolve(photoMid, ImageSize.Miniature)
            return ArticleEditor(id, journalist.name, thumbUrl)
        }
        return null
    }
}
