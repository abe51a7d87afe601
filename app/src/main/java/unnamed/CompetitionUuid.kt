/*
 * Parcelable wrapper that holds a competition id string as a CommonUuid.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompetitionUuid(override val value: String) : CommonUuid, Parcelable
