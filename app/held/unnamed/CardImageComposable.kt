/*
 * Returns an item body with two children: a 32 dp full-width band filled with the colour scheme's
 * surface colour, then a text label showing content.teamB.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Both children are bound to the receiving ItemScope through withScope(this), so the lambda must
 * run with that scope as receiver.
 */
internal fun CardImageComposable(content: PageItem.InjuriesAndSuspensions): @Composable ItemScope.() -> Unit = {
  Spacer(modifier = Modifier
    .withScope(this)
    .height(32.dp)
    .background(
      color = LocalColorScheme.current.surface,
      shape = RectangleShape,
    )
    .fillMaxWidth())
  TextLabel(text = content.teamB, modifier = Modifier.withScope(this))
}
