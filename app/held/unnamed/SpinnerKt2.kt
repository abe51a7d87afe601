/*
 * Draws a thin line and a small round dot in a ConstraintLayout. A constraint set built from the
 * label position and the two angles places them, and both share one color. The constraint set is
 * rebuilt only when those inputs change, so color changes alone do not recompute it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet

/**
 * Serves as both the corner radius and the side of the dot. A radius at least half the side makes
 * the 5 dp box fully round.
 */
private val circleSize = 5.dp

/**
 * Only the line's width is set, so its length comes from the constraints for id_line.
 */
private val strokeWidth = 1.dp

@Composable
fun CircularProgress(
    labelPosition: LabelPosition,
    startAngle: Float,
    sweepAngle: Float,
    color: Color,
    modifier: Modifier = Modifier
) {
    // Constraints for "id_line" and "id_circle" are rebuilt only when the inputs change.
    val description = remember(labelPosition, startAngle, sweepAngle) {
        SpinnerConstraintsDescription(labelPosition, startAngle, sweepAngle)
    }
    ConstraintLayout(ConstraintSet(description), modifier) {
        // The layout ids must match the names used by the constraint set, or the boxes are left
        // unplaced by it.
        Box(
            modifier = Modifier
                .layoutId("id_line")
                .background(color, RectangleShape)
                .width(strokeWidth)
        )
        Box(
            modifier = Modifier
                .layoutId("id_circle")
                .clip(RoundedCornerShape(circleSize))
                .background(color, RectangleShape)
                .size(circleSize)
        )
    }
}
