/*
 * Holds one shared grid item lambda that draws a GridSpacer 40 dp wide, so callers use this single
 * instance.
 */
package unnamed

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletons3 {
    val itemContent: @Composable LazyGridItemScope.() -> Unit = {
        GridSpacer(Modifier.width(40.dp))
    }
}
