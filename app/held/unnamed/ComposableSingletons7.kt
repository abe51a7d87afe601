/*
 * Builds three composable lambdas once. lambda3 draws TopBarWithDefaults with lambda1 as its
 * navigation icon, which is a menu button, and lambda2 as its trailing content, which is a
 * favourite button for the MyFeed tab followed by a search button. Each lambda emits its content
 * unless the check on i matches and the composer is skipping, in which case it calls
 * skipToGroupEnd.
 */
package unnamed

import androidx.compose.runtime.Composer

internal object ComposableSingletons7 {
  private val lambda1 = ComposableLambda5(
    1497938337,
    { _: Any?, wm: Composer, i: Int ->
      if (i and 81 != 16 || !wm.skipping) {
        ToolbarButtons.menuButtonWithState(expandedLeftSide = false, onMenuClick = null, wm, 0, 3)
      } else {
        wm.skipToGroupEnd()
      }
    },
    false,
  )

  private val lambda2 = ComposableLambda5(
    777018915,
    { _: Any?, wm: Composer, i: Int ->
      if (i and 81 != 16 || !wm.skipping) {
        ToolbarButtons.favouriteButtonWithState(tab = AnalyticsTracker.Tab.MyFeed, expandedLeftSide = false, viewModelQualifier = null, onFavouritesClick = null, wm, 6, 14)
        ToolbarButtons.searchButtonWithState(expandedLeftSide = false, onSearchClick = null, wm, 0, 3)
      } else {
        wm.skipToGroupEnd()
      }
    },
    false,
  )

  internal val lambda3 = ComposableLambda5(
    1586519759,
    { wm: Composer, i: Int ->
      if (i and 11 != 2 || !wm.skipping) {
        // lambda1 and lambda2 are declared above this property, so object initialisation has
        // already set them before lambda3 reads them.
        TopBarWithDefaults(navigationIcon = lambda1, additionalIcon = null, trailingIconContent = lambda2, actionsVisible = true, wm, 3462, 2)
      } else {
        wm.skipToGroupEnd()
      }
    },
    false,
  )
}
