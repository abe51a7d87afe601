/*
 * Holds a player's nationality name, flag image and optional code. Parcelize generates the
 * Parcelable implementation.
 */
package unnamed

import android.os.Parcelable
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerNationality(
    val name: String,
    val flag: ImageUrl,
    val code: String?
) : Parcelable
