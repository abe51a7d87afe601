/*
 * Pairs a section name with a list of label ids, both nullable.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class CommentLabelsRemote(
    @SerializedName("section") val section: String?,
    @SerializedName("ids") val ids: List<String>?
)
