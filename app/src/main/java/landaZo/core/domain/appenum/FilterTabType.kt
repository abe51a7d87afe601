package landaZo.core.domain.appenum

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The kind of a conversation filter tab, keyed by the tab id the server sends; All is the
 * default tab.
 */
@Parcelize
data class FilterTabType(val id: String) : Parcelable {
    companion object {
        val All = FilterTabType("all")

        fun default(): FilterTabType = All

        fun fromValue(value: String): FilterTabType = if (value == All.id) All else FilterTabType(value)
    }
}
