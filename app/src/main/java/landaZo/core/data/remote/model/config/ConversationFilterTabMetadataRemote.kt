/*
 * Gson model of one conversation filter tab, holding its id, count, label and optional sort
 * options.
 */
package landaZo.core.data.remote.model.config

import landaZo.core.data.remote.model.OWConversationSortOption
import com.google.gson.annotations.SerializedName

/**
 * Only sort_options is renamed; the other fields match JSON keys by name.
 */
internal data class ConversationFilterTabMetadataRemote(
        val id: String,
        val count: Int,
        val label: String,
        @SerializedName("sort_options") val sortOptions: List<OWConversationSortOption>?
)
