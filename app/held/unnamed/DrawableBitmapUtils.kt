/*
 * Turns a Drawable into a software Bitmap at a requested size. A BitmapDrawable whose bitmap
 * already has the software form of config is returned unchanged when asPowerOfTwo is set, or when
 * ScaleHelper gives a factor of exactly 1.0. In every other case the drawable is mutated, drawn
 * into a new bitmap scaled by that factor, and given its old bounds back.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object DrawableBitmapUtils {
    @JvmStatic
    fun scaleDrawableToBitmap(
        drawable: Drawable,
        config: Bitmap.Config,
        size: SizeValue,
        scale: ImageScale,
        asPowerOfTwo: Boolean
    ): Bitmap {
        // Use the existing `Bitmap` if it has the requested `Bitmap.Config`.
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if (bitmap.config == BitmapConfigs.toSoftware(config)) {
                if (asPowerOfTwo) {
                    return bitmap
                }
                // Return the existing `Bitmap` if it's already at the correct scale.
                val width = bitmap.width
                val height = bitmap.height
                // An unspecified size uses the bitmap's own width and height as the target; the
                // result is reused only if the factor is exactly 1.0.
                val multiplier = ScaleHelper.computeScale(
                    width, height,
                    if (size == SizeValue.Unspecified) bitmap.width else size.width.toPx(scale),
                    if (size == SizeValue.Unspecified) bitmap.height else size.height.toPx(scale),
                    scale
                )
                if (multiplier == 1.0) {
                    return bitmap
                }
            }
        }

        // Draw the drawable into a bitmap.
        val mutated = drawable.mutate()
        // Uses the pixel size of a BitmapDrawable's bitmap. Otherwise it uses the intrinsic size,
        // which is -1 for drawables that have none and then falls back to 512.
        val width = (mutated as? BitmapDrawable)?.bitmap?.width ?: mutated.intrinsicWidth
        val height = (mutated as? BitmapDrawable)?.bitmap?.height ?: mutated.intrinsicHeight

        // Fall back to 512 when the drawable reports no positive size.
        val srcWidth = width.takeIf { it > 0 } ?: 512
        val srcHeight = height.takeIf { it > 0 } ?: 512

        val scaleFactor = ScaleHelper.computeScale(
            srcWidth, srcHeight,
            if (size == SizeValue.Unspecified) srcWidth else size.width.toPx(scale),
            if (size == SizeValue.Unspecified) srcHeight else size.height.toPx(scale),
            scale
        )
        // The factor scales each side with rounding. For example, a 100×50 source with a factor of
        // 2.0 becomes 200×100, and a factor of 0.333 on width 100 gives 33.
        val scaledWidth = MathUtils.roundToInt(srcWidth * scaleFactor)
        val scaledHeight = MathUtils.roundToInt(scaleFactor * srcHeight)
        val bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, BitmapConfigs.toSoftware(config))

        val bounds = mutated.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        // The drawable is stretched over the whole bitmap just for this draw. Its saved bounds are
        // put back afterwards so the caller's layout of it is unchanged.
        mutated.setBounds(0, 0, scaledWidth, scaledHeight)
        mutated.draw(Canvas(bitmap))
        mutated.setBounds(left, top, right, bottom)
        return bitmap
    }
}
