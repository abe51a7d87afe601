/*
 * Draws a Material divider in the given colour; the caller's modifier sets size and placement.
 */
package unnamed

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A one-line divider in [color]. */
@Composable
fun FcDivider(modifier: Modifier, color: Color) {
    Divider(modifier, color)
}
