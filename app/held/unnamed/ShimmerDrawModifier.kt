/*
 * Draws a linear gradient swept by the effect's progress inside a saved layer, and keeps the
 * area's view bounds in step with layout. onMeasured stores the node's root-space rectangle and
 * calls recompute only when that rectangle changes. drawWith does nothing while either the shimmer
 * or view bounds is empty. Otherwise it rebuilds the effect's matrix, gradient and paint on every
 * draw.
 */
package unnamed

import android.graphics.LinearGradient

class ShimmerDrawModifier(
    val area: ShimmerArea,
    val effect: ShimmerBrush
) : DrawModifierNode, BaseNode {

    override fun drawWith(scope: Dismissible3) {
        val effect = this.effect
        val area = this.area
        if (!area.shimmerBounds.isEmpty() && !area.viewBounds.isEmpty()) {
            val progress = (effect.progress.value() as Number).toFloat()
            val distance = area.translationDistance
            // Progress 0 shifts by -distance/2 and progress 1 by +distance/2. For example,
            // distance 400 at progress 0.25 gives pivot x - 100.
            val offset = Offset.getX(area.pivotPoint) + (distance * progress + -distance / 2)
            val matrix = effect.matrix
            Matrix.reset(matrix)
            // Translating to the pivot, rotating and translating back makes the rotation happen
            // about the pivot; the sweep offset is added last, along x.
            Matrix.translate(matrix, Offset.getX(area.pivotPoint), Offset.getY(area.pivotPoint), 0.0f)
            Matrix.rotateZ(matrix, effect.rotation)
            Matrix.translate(matrix, -Offset.getX(area.pivotPoint), -Offset.getY(area.pivotPoint), 0.0f)
            Matrix.translate(matrix, offset, 0.0f, 0.0f)
            val gradient: LinearGradient = GradientShaders.linearGradient(
                0,
                Matrix.map(matrix, effect.gradientFrom),
                Matrix.map(matrix, effect.gradientTo),
                effect.shaderColors,
                effect.colorStops
            )
            val paint = effect.paint
            paint.setShader(gradient)
            val bounds = Rects.of(0L, scope.size())
            val canvas = scope.drawContext().canvas()
            val maskPaint = effect.maskPaint
            try {
                // The finally block keeps saveLayer and restore paired even if drawing throws.
                canvas.saveLayer(bounds, maskPaint)
                scope.dismiss()
                canvas.drawRect(bounds, paint)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun onMeasured(coordinates: IntrinsicMeasureScope) {
        val rect: Rect = try {
            // Size packs the width in the high 32 bits and the height in the low 32. For example,
            // 0x0000012C000000C8 is 300 by 200. An IllegalStateException here yields Rect.Zero.
            val topLeft = coordinates.localToRoot(0L)
            Rect(
                Offset.getX(topLeft),
                Offset.getY(topLeft),
                Offset.getX(topLeft) + (coordinates.size shr 32).toInt(),
                Offset.getY(topLeft) + (coordinates.size and 0xffffffffL).toInt()
            )
        } catch (e: IllegalStateException) {
            Rect.Zero
        }
        if (rect != area.viewBounds) {
            area.viewBounds = rect
            area.recompute()
        }
    }
}
