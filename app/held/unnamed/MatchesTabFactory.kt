/*
 * Builds the navigation item for the Matches screen, keyed by the matchesFragment ID, using
 * default navigation options with transitions replaced by SessionState2's default state.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object MatchesTabFactory {
    
    @JvmField
    val MATCHES_FRAGMENT_ID = R.id.matchesFragment
    
    fun createMatchesTab(): NavItem {
        return NavItem(
            id = MATCHES_FRAGMENT_ID,
            name = "Matches",
            navOptions = defaultNavigationOptions().copy(
                transitions = SessionState2.defaultState()
            ),
            null
        )
    }
}
