package unnamed

import com.nornera.mobile.android.navigation.R

// Destination ID for the Following fragment
val followingFragmentId: Int = R.id.followingFragment

/**
 * Creates the navigation action for the Following tab.
 */
fun createFollowingTab(hasAnimation: Boolean): NavigationAction {
    // Starts from the default options and overrides only animation, picked by hasAnimation; no
    // navigation context is passed.
    return NavigationAction(
        moduleId = followingFragmentId,
        moduleName = "Following",
        moduleOptions = defaultNavigationOptions().copy(
            animation = if (hasAnimation) {
                ColorSchemes.animated()
            } else {
                ColorSchemes.plain()
            }
        ),
        navigationContext = null
    )
}
