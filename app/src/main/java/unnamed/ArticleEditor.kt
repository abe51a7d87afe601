package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

/**
 * Data model representing an editor
 */
data class ArticleEditor(
    val uuid: EditorUuid,
    val name: String,
    val imageUrl: ImageUrl,
)
