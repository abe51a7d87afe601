/*
 * Parcelize generates the Parcelable code for this scroll value and article-shown flag.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ScrollPosition(
  val scrollValue: Int,
  val wasArticleAlreadyShown: Boolean
) : Parcelable
