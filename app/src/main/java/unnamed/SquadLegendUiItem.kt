/*
 * Bundles a legend entry's icon attribute, text resource and tint flag.
 */
package unnamed

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

data class SquadLegendUiItem(
    @AttrRes val iconRes: Int,
    @StringRes val textRes: Int,
    val hasTint: Boolean,
)
