/*
 * Three parcelable singleton variants; because the class is sealed, a when over them needs no else
 * branch.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Appearance : Parcelable {
    @Parcelize
    data object Regular : Appearance()

    @Parcelize
    data object Light : Appearance()

    @Parcelize
    data object Floating : Appearance()
}
