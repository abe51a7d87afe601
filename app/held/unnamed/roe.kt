/*
 * Reads the platform scroll friction once, and offers a composable that builds a fling-based
 * ValueProvider4 from the current density.
 */
package unnamed

import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

internal object ScrollDensityHelper {
  @JvmField val scrollFriction = ViewConfiguration.getScrollFriction()

  @JvmStatic
  @Composable
  fun rememberDensity(): ValueProvider4 {
    val density = LocalDensity.current
    // Keyed only on density.density, so the provider is rebuilt when that value changes but not on
    // a change of font scale alone.
    return remember(density.density) { ValueProvider4Impl(FlingAnimationSpec(density)) }
  }
}
