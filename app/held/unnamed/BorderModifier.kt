/*
 * Builds border modifiers either from a style or from a raw width and colour, and shrinks a packed
 * two-float size by a fixed amount, flooring each dimension at zero.
 */
package unnamed

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import kotlin.math.max

fun borderFromStyle(style: BorderStyle, shape: Shape): Modifier {
    return BorderModifierNodeElement(style.width, style.brush, shape)
}

/**
 * Example: a packed size of 10 by 3 shrunk by 4 becomes 6 by 0, because each dimension is clamped
 * at zero before the two are repacked.
 */
internal fun Long.shrinkSize(shrinkBy: Float): Long {
    val newWidth = max(0f, PackedSize.width(this) - shrinkBy)
    val newHeight = max(0f, PackedSize.height(this) - shrinkBy)
    return BitUtils.packTwoFloats(newWidth, newHeight)
}

/**
 * The width is taken as dp, and brush is read as a packed colour value that goes through toULong
 * into Color and is wrapped in SolidColor.
 */
fun Modifier.borderModifier(width: Float, brush: Long, shape: Shape): Modifier =
    this.then(
        BorderModifierNodeElement(
            width = width.dp,
            brush = SolidColor(Color(brush.toULong())),
            shape = shape
        )
    )
