/*
 * Compose content lambda that renders MoreFromTeamSection for the item at index in itemList, with
 * the given colors and insets taken from scope.
 */
package unnamed

import androidx.compose.ui.Modifier
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors

private class SportsPageColorsLambda(
  private val itemList: ComposeContentRenderer,
  private val index: FeedItem3,
  private val colors: SportsDataPageColors,
) : TriFunction<ModifierDecorator, Composer, Int, Unit> {
  override fun invoke(
    scope: ModifierDecorator,
    composer: Composer,
    changed: Int,
  ) {
    // Skip recomposition when the scope is unchanged and the composer allows skipping
    val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
    // Example: changed 0 with an unchanged scope gives dirty 2, and 2 and 0x5b is not 18, so the
    // section renders.
    if ((dirty and 0x5b) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      MoreFromTeamSection(
        teamArticles = itemList[index] as ArticleImageState,
        colors = colors,
        modifier = Modifier.applyInsets(scope),
        composer = composer,
        changed = 0,
        changedInstance = 0,
      )
    }
  }
}
