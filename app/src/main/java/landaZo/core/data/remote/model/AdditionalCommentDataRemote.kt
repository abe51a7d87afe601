/*
 * Wraps the comment labels object found under the JSON key labels.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class AdditionalCommentDataRemote(
    @SerializedName("labels") val labels: CommentLabelsRemote?
)
