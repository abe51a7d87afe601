/*
 * Tints a drawable through DrawableCompat and does nothing for null.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** Tints a drawable (a view's background). */
object DrawableTintHelper {
    fun setDrawableTint(drawable: Drawable?, color: Int) {
        // mutate keeps the tint off other drawables that share the same state.
        drawable?.let { DrawableCompat.setTint(DrawableCompat.wrap(it).mutate(), color) }
    }
}
