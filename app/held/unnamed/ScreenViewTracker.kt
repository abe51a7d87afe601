/*
 * Each screen view dispatches the latest-screen route to the host, whatever the screen id.
 */
package unnamed

class ScreenViewTracker(
    val host: EventTracker2
): ScreenViewListener {
    override fun onScreenViewed(screenId: String) {
        RouteDispatcher.dispatch(host, Route2.LatestScreen.instance.route)
    }
}
