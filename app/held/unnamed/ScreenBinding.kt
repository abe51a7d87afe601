/*
 * Pairs an ApplicationInfo2 screen with a MatchFactory data source; holds no logic.
 */
package unnamed

class ScreenBinding(
    val screen: ApplicationInfo2,
    val dataSource: MatchFactory,
)
