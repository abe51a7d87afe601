/*
 * Navigates from the feed view model to the feed settings screen, shown as an overlay that slides
 * in from the bottom and out to the bottom.
 */
package unnamed

class NavigateToMyFeedSettingsRef(
    private val receiver: MyFeedViewModel,
) : () -> Unit {

    override fun invoke() {
        val navOptions = defaultScreenNavOptions().copy(
            animations = ScreenAnimations(
                ScreenAnimation.SlideInFromBottom,
                ScreenAnimation.Hold,
                ScreenAnimation.Hold,
                ScreenAnimation.SlideOutToBottom,
            )
        )
        // Marks the target as an overlay screen through its arguments.
        val arguments = NavArguments().apply {
            putBoolean("isOverlayScreen", true)
        }
        receiver.navigator.navigate(
            NavigationTarget(
                MyFeedSettingsFragmentId.MY_FEED_SETTINGS_FRAGMENT_ID,
                "MyFeedSettings",
                navOptions,
                arguments
            ),
            true
        )
    }
}
