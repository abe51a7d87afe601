/*
 * Maps a more-menu item's ordinal to a navigation action and passes any non-null action to the
 * view model's navigator. Favourites and notification settings first log a click event tagged with
 * the menu screen's name; settings navigates without an event.
 */
package unnamed

/**
 * Forwards a click on an item of the more menu to [TabsViewModel].
 */
public class MoreItemClickHandler(private val receiver: TabsViewModel) : (MatchModel) -> Unit {
    override fun invoke(p1: MatchModel) {
  val navAction = 
        // 0: favourites, 1: settings, 2: notification settings
        when (p1.ordinal) {
                0 -> {
                    receiver.stateHolder.tracker.trackEvent(
                        "menu_favourites_click",
                        mapOf(
                            "screen_name" to Screens.MenuRoute.MenuScreen.screen.name
                        )
                    )
                    FollowingNavigation.createFollowingTab(false)
                }

                // Settings and notifications share the same options and transitions, differing
                // only in destination id and route name.
                1 -> NavigationAction(SettingsDestination.id, "Settings", NavigationOptions.build(DefaultTransitions.enter(), DefaultAnimations.exit(), 126), null)
                2 -> {
                    receiver.stateHolder.tracker.trackEvent(
                        "menu_notifications_click",
                        mapOf(
                            "screen_name" to Screens.MenuRoute.MenuScreen.screen.name
                        )
                    )
                    NavigationAction(NotificationsDestination.id, "NotificationsGlobalSettings", NavigationOptions.build(DefaultTransitions.enter(), DefaultAnimations.exit(), 126), null)
                }
                else -> null
            }
        // Ordinals above 2 produce null, so such a click neither logs nor navigates.
        if (navAction != null) {
            receiver.navigator.navigate(navAction, true)
        }
    }
}
