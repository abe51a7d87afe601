/*
 * Builds a RippleDrawable with a black ripple color and, when bounded, a white mask that confines
 * the ripple to the drawable's bounds. For an unbounded ripple, getDirtyBounds sets superProjected
 * so that isProjected reports true only while the superclass computes the dirty bounds.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable

class BoundedRippleDrawable(bounded: Boolean) : RippleDrawable(
    ColorStateList.valueOf(Color.BLACK),
    null,
    if (bounded) ColorDrawable(Color.WHITE) else null
) {

    // Reports the ripple as projected only while an unbounded ripple computes its dirty bounds
    override fun isProjected(): Boolean {
        return superProjected
    }

    override fun getDirtyBounds(): Rect {
        if (!bounded) {
            superProjected = true
        }
        val dirtyBounds = super.getDirtyBounds()
        // Resetting the flag here means isProjected returns false again outside the getDirtyBounds
        // call, even for unbounded ripples.
        superProjected = false
        return dirtyBounds
    }


    var rippleColor: RippleColor? = null
    var rippleRadius: Int? = null
    var superProjected: Boolean = false
    val bounded: Boolean = bounded

    object RippleRadiusSetter {
        fun applyRadius(rippleDrawable: RippleDrawable, radius: Int) {
            rippleDrawable.radius = radius
        }
    }
}
