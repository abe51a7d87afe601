/*
 * Holds the navigation resource id of the full screen player fragment.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object FullScreenFragmentIds {
    val PLAYER_FULL_SCREEN_FRAGMENT = R.id.fcPlayerFullScreenFragment
}
