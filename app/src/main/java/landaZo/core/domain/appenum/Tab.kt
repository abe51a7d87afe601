/*
 * Describes conversation tabs as a parcelable sealed type: either a filter tab with an id, type,
 * label, count and sort options, or a loading placeholder; DEFAULT_TAB is the "All" filter.
 */
package landaZo.core.domain.appenum

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import landaZo.core.data.remote.model.OWConversationSortOption

sealed class Tab : Parcelable {
    @Parcelize
    data class ConversationFilter(
        val id: String,
        val type: FilterTabType,
        var label: String,
        val count: Int = 0,
        var sortOptions: List<OWConversationSortOption>? = null
    ) : Tab() {
        init {
            // A null sortOptions argument is replaced by the full option list, so every new filter
            // tab starts with all sort options.
            if (sortOptions == null) sortOptions = OWConversationSortOption.ALL_OPTIONS
        }

        companion object {
            private val ALL = ConversationFilter(
                id = FilterTabType.All.id,
                type = FilterTabType.All,
                label = "All",
                sortOptions = OWConversationSortOption.ALL_OPTIONS
            )
            val DEFAULT_TAB: ConversationFilter = ALL
        }
    }

    @Parcelize
    data object Loading : Tab()
}
