/*
 * Holds one shared Canvas and gets the Android Canvas out of a CanvasBase by casting it to
 * AndroidCanvasAdapter.
 */
package unnamed

import android.graphics.Canvas

object CanvasUtils {
    val sharedCanvas: Canvas = Canvas()

    fun asAndroidCanvas(canvasBase: CanvasBase): Canvas {
        val adapter = canvasBase as AndroidCanvasAdapter
        return adapter.canvas
    }
}
