/*
 * An image cache that keeps nothing: lookups always return null, and each store just hands the
 * key, bitmap, extras and the bitmap's byte count to the delegate.
 */
package unnamed

import android.graphics.Bitmap

class BitmapCacheListener(
	private val delegate: BitmapLoadListener,
) : ImageCache {

	override fun onEvent(level: Int) {
	}

	override fun lookup(keyValue: ImageMemoryCache.Key): ImageMemoryCache.Value? = null

	override fun store(keyValue: ImageMemoryCache.Key, bitmap: Bitmap, map: Map<String, Any>) {
		val colour = BitmapSizes.allocationByteCount(bitmap)
		delegate.onBitmapReady(keyValue, bitmap, map, colour)
	}
}
