/*
 * Builds the navigation action for the betting tab: it targets the betting fragment id, is
 * labelled "Betting" and uses default session options with isFinalDestination taken from
 * ColorSchemes.defaultScheme().
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object BettingNavigation {
    val bettingFragmentId: Int = R.id.bettingFragment
    fun createBettingTab(): NavigationAction {
        val navigationOptions = SessionState2.defaultState().copy(
            isFinalDestination = ColorSchemes.defaultScheme()
        )
        return NavigationAction(
            bettingFragmentId,
            "Betting",
            navigationOptions,
            null
        )
    }
}
