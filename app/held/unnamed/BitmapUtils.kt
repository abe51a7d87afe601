package unnamed

import android.graphics.Bitmap

internal object BitmapUtils {
	/**
	 * Retrieve the color space from the specified [Bitmap] and convert it
	 * to its [ho1] equivalent. If the color space is unknown, this
	 * method defaults to [po1.c].
	 */
	@JvmStatic
	fun getColorSpaceOrDefault(bitmap: Bitmap): ho1 {
		val colorSpace = bitmap.colorSpace
		// colorSpace may be null or have no mapping from no1.b; either case falls back to po1.c.
		if (colorSpace != null) {
			val converted = no1.b(colorSpace)
			if (converted != null) {
				return converted
			}
		}
		return po1.c
	}

	/**
	 * Passing null DisplayMetrics leaves the bitmap density unset by any display; this overload
	 * needs API 26.
	 */
	@JvmStatic
	fun createBitmap(width: Int, height: Int, config: Int, hasAlpha: Boolean, colorSpace: ho1): Bitmap =
		Bitmap.createBitmap(null, width, height, ok.b(config), hasAlpha, no1.a(colorSpace))
}
