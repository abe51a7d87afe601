package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Labels is nullable, so a comment may carry no label data.
 */
data class AdditionalCommentDataRemote(
    @JsonName("labels") val labels: CommentLabelsRemote?
)
