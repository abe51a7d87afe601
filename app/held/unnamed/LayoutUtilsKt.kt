/*
 * Wraps Android Gravity placement and direction resolution, a per-component blend of two float
 * pairs, and a placement-animation helper.
 */
package unnamed

import android.graphics.Rect
import android.view.Gravity
import androidx.compose.ui.Modifier

object LayoutUtilsKt {
    /**
     * Writes into outRect where a width-by-height item sits inside container, resolving start and
     * end against layoutDirection.
     */
    fun applyGravity(gravity: Int, width: Int, height: Int, container: Rect, outRect: Rect, layoutDirection: Int) {
        Gravity.apply(gravity, width, height, container, outRect, layoutDirection)
    }

    fun absoluteGravity(gravity: Int, layoutDirection: Int): Int {
        return Gravity.getAbsoluteGravity(gravity, layoutDirection)
    }

    fun lerpOffset(start: FloatPair, stop: FloatPair, fraction: Float): FloatPair {
        return FloatPair(MathUtils.lerp(start.first, stop.first, fraction), MathUtils.lerp(start.second, stop.second, fraction))
    }

    fun applyInsets(modifier: Modifier, scope: ItemAnimationScope): Modifier {
        return scope.animatePlacement(modifier, AnimationSpecs.create(0.0f, null, 7))
    }
}
