/*
 * Creates a wrapped Android Paint with antialiasing, bitmap filtering and dithering enabled.
 */
package unnamed

import android.graphics.Paint

public actual fun createPaint(): PaintWrapper {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    return PaintWrapper(paint)
}
