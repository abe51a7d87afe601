package landaZo.core.domain.model

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import landaZo.core.presentation.flow.zoom.FullScreenImageFragment

/**
 * One label a reader can put on a comment, as the config defines it (CommentLabelConfigRemote).
 */
@Parcelize
data class CommentLabelConfig(
    val id: String,
    val text: String,
    val color: String,
    val iconName: String,
    val iconType: String,
) : Parcelable {
    /** The label's colour as CommentLabel draws it. */
    val colorInt: Int get() = Color.parseColor(color)

    /** The label's icon on the comments image host (the host FullScreenImageFragment reads; the path is this build's). */
    val imageUrlString: String get() = FullScreenImageFragment.imageUrl("$iconType/$iconName")
}
