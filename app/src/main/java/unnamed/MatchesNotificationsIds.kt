/*
 * Exposes the navigation resource id of the matches notifications settings fragment.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

interface MatchesNotificationsIds {
    companion object {
        val MATCHES_NOTIFICATIONS_SETTINGS_FRAGMENT = R.id.matchesNotificationsSettingsFragment
    }
}
