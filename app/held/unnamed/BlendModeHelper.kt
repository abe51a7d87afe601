/*
 * Sets a paint's blend mode from an integer code through toBlendMode.
 */
package unnamed

import android.graphics.Paint

object BlendModeHelper {

    fun applyBlendMode(paint: Paint, mode: Int) {
        paint.blendMode = mode.toBlendMode()
    }
}
