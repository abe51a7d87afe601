/*
 * Fixed dp sizes; DefaultSize is the same value as SmallSize, 64 dp.
 */
package unnamed

import androidx.compose.ui.unit.dp

object SizeTokens {
    val SmallSize = 64f.dp
    val MediumSize = 60f.dp
    val DefaultSize = SmallSize
    val LargeSize = 128f.dp
}
