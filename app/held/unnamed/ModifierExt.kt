/*
 * Appends a PaddingModifier wrapping the draw block to this modifier chain.
 */
package unnamed

import androidx.compose.ui.Modifier

fun Modifier.drawWith(block: DrawBlockScope.() -> Unit): Modifier =
    this.then(PaddingModifier(block))
