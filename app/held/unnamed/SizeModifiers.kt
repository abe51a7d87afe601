/*
 * Builds SizeElement modifiers whose pixel size comes from a lambda, for height only or for both
 * dimensions.
 */
package unnamed

import androidx.compose.ui.Modifier

fun heightModifier(heightPx: () -> Int): Modifier =
    SizeElement(SizeElement.Direction.Height, heightPx)

public fun Modifier.sizeModifier(sizePx: () -> Size) = this.then(
    SizeElement(SizeElement.Direction.Both, sizePx)
)
