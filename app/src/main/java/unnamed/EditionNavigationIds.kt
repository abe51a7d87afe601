/*
 * Exposes the navigation resource id of the edition fragment, read on each access.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object EditionNavigationIds {
  public val editionFragmentId: Int
    get() = R.id.editionFragment
}
