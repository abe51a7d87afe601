/*
 * Holds the comment label choices, guideline text and selection bounds read from JSON.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * minSelected defaults to zero when built in Kotlin.
 */
data class CommentLabelsConfigRemote(
    @SerializedName("labels") val labelConfigs: List<CommentLabelConfigRemote>,
    @SerializedName("guideline_text") val guidelineText: String,
    @SerializedName("max_selected") val maxSelected: Int,
    @SerializedName("min_selected") val minSelected: Int? = 0
)
