/*
 * Wraps the modifier in a composed background factory built from vn1.i.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.withBackground(): Modifier {
    val color = vn1.i
    return this.composed(bl8.a, BackgroundModifierFactory(color))
}
