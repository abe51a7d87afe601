/*
 * Parcelable bundle holding a comment's message ID, its content list and optional labels;
 * @Parcelize requires Content and CommentLabels to be Parcelable too.
 */
package landaZo.core.data.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.Content

@Parcelize
data class EditCommentInfo(
        val labels: CommentLabels?=null,
        val content: List<Content>,
        val messageId: String
) : Parcelable
