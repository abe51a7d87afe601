/*
 * Carries an optional article title and image URL between Android components as a Parcelable.
 */
package landaZo.core.data.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateCommentInfo(
    val articleTitle: String? = null,
    val articleImageUrl: String? = null
) : Parcelable
