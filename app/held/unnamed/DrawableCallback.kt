/*
 * Relays a drawable's callbacks to its painter. Each invalidation increments the painter's alpha3
 * counter and refreshes its size state from the drawable's intrinsic size. Scheduling and
 * unscheduling go through the shared main-thread Handler.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Handler

class DrawableCallback(val owner: DrawableImagePainter) : Drawable.Callback {

    override fun invalidateDrawable(d: Drawable) {
        val owner = this.owner
        // Incrementing the counter writes a new value into the state, so anything reading alpha3
        // sees the change even when the size stays the same.
        val intValue = (owner.alpha3.value as Number).toInt() + 1
        owner.alpha3.value = intValue
        val drawable = owner.drawable
        // without an intrinsic size both packed dimensions are NaN
        val px = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            SizePacking.pack(drawable.intrinsicWidth, drawable.intrinsicHeight)
        } else {
            9205357640488583168L
        }
        owner.size.value = SizePx(px)
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        (DrawableHandlers.mainHandler.value as Handler).postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        (DrawableHandlers.mainHandler.value as Handler).removeCallbacks(what)
    }
}
