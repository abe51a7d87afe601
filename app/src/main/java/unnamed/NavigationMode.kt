/*
 * A parcelable mode: Custom carries three integers with defaults of 16, 12 and 12, while Regular
 * and Compact carry no data.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NavigationMode : Parcelable {

    @Parcelize
    data class Custom(
        val betweenComments: Int = 16,
        val belowCommunityGuidelines: Int = 12,
        val belowCommunityQuestions: Int = 12
    ) : NavigationMode()

    @Parcelize
    data object Regular : NavigationMode()

    @Parcelize
    data object Compact : NavigationMode()

}
