package landaZo.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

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
) : Parcelable
