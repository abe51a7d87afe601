/*
 * Returns a composable factory that makes an element clickable with the current indication and the
 * given enabled state, label, role and click action. An interaction source is remembered only when
 * the indication is not node-based.
 */
package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

internal fun clickableFactory(
  enabled: Boolean,
  onClickLabel: String?,
  role: Role?,
  onClick: () -> Unit,
): @Composable Modifier.() -> Modifier = {
  val indication = LocalIndication.current
  // Node-based indications track interactions themselves, so no source is remembered for them
  val interactionSource = if (indication is IndicationNodeFactory) {
    null
  } else {
    // remember keeps the same source across recompositions, so press state carries over.
    remember { MutableInteractionSource() }
  }
  Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)
}
