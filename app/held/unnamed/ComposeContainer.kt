/*
 * Lays out content like a box that can read its incoming constraints. The content is composed
 * during measurement, inside a scope that carries those constraints, and is then measured with the
 * box policy for the given alignment.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ComposeContainer(
  modifier: Modifier = Modifier,
  alignment: Alignment = Alignment.TopStart,
  propagateMinConstraints: Boolean = false,
  content: @Composable BoxWithConstraintsScope.() -> Unit
) {
  val measurePolicy = rememberBoxMeasurePolicy(alignment, propagateMinConstraints)
  SubcomposeLayout(
    modifier,
    remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(content, measurePolicy) {
      { constraints ->
        val scope = BoxWithConstraintsScopeImpl(this, constraints)
        // The same slot key is reused on each measure pass, so content is recomposed in place and
        // can branch on the current constraints.
        val measurables = subcompose(Unit) { scope.content() }
        with(measurePolicy) { measure(measurables, constraints) }
      }
    }
  )
}
