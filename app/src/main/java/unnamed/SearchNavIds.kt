/*
 * Exposes the navigation resource id for the top search fragment.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object SearchNavIds {
    val SEARCH_TOP = R.id.searchTopFragment
}
