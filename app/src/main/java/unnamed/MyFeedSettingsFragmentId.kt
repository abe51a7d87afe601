/*
 * Exposes the navigation resource id of the my-feed settings fragment.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object MyFeedSettingsFragmentId {
    val MY_FEED_SETTINGS_FRAGMENT_ID = R.id.myFeedSettingsFragment
}
