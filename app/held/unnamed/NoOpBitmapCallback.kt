/*
 * Ignores every bitmap load callback and offers no cached bitmap: findCached always returns null.
 */
package unnamed

import android.graphics.Bitmap

internal class NoOpBitmapCallback : BitmapLoadListener {
    override fun onFailure(errorCode: Int) = Unit

    override fun findCached(request: BitmapRequest): CachedBitmap? =
        null

    override fun onBitmapReady(
        request: BitmapRequest,
        bitmap: Bitmap,
        metadata: Map<String, Any>,
        size: Int,
    ) = Unit
}
