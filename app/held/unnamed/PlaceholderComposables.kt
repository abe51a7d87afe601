/*
 * Draws a full-width loading skeleton, 16 dp below the top, made of a short and a long bar of the
 * theme's line height with 12 dp between items.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun placeholder(modifier: Modifier = Modifier) {
  val spacing = LocalSpacingTokens.current
  // remember has no keys, so the items keep the spacing read in the first composition across
  // recompositions.
  val data =
    remember {
      VerticalSkeletonData(
        items =
          persistentListOf(
            SkeletonItem.Sized(width = 48.dp, height = spacing.lineHeight),
            SkeletonItem.Gap(0),
            SkeletonItem.Sized(width = 240.dp, height = spacing.lineHeight),
          ),
        betweenPadding = 12.dp,
      )
    }
  SkeletonRenderer.render(
    data = data,
    baseColor = LocalColorScheme.current.backgroundColor(),
    highlightColor = LocalColorScheme.current.foregroundColor(),
    modifier =
      modifier
        .fillMaxWidth()
        .padding(top = 16.dp),
  )
}
