package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * minSelected defaults to 0 when omitted; an explicit null stays null.
 */
data class CommentLabelsConfigRemote(
    @JsonName("labels") val labelConfigs: List<CommentLabelConfigRemote>,
    @JsonName("guideline_text") val guidelineText: String,
    @JsonName("max_selected") val maxSelected: Int,
    @JsonName("min_selected") val minSelected: Int? = 0
)
