/*
 * Builds the search screen's navigation action. It picks fade transitions when the screen is an
 * overlay and bottom-slide transitions otherwise, and passes the same flag on to the fragment as
 * an argument.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object SearchNavigation {
    @JvmField
    val searchFragmentId = R.id.searchFragment

    @JvmStatic
    fun searchScreen(isOverlayScreen: Boolean): NavigationAction {
        return NavigationAction(
            key = searchFragmentId,
            analyticsTag = "Search",
            sessionState = SessionState2.defaultState()
                .copy(
                    transitions = if (isOverlayScreen) {
                        ColorSchemes.fadeTransitions()
                    } else {
                        ColorSchemes.bottomSlideTransitions()
                    }
                ),
            fragmentArguments = NavArguments().apply {
                putBoolean("isOverlayScreen", isOverlayScreen)
            }
        )
    }
}
