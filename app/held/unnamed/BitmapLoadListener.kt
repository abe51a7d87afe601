/*
 * Callbacks for a bitmap load: cache lookup, delivery of the bitmap with extras, and failure.
 */
package unnamed

import android.graphics.Bitmap

public interface BitmapLoadListener {
    public fun findCached(request: BitmapCache.Request): BitmapCache.Entry?

    public fun onBitmapReady(request: BitmapCache.Request, bitmap: Bitmap, extras: Map<String, Any?>, usedCache: Int)

    public fun onFailure(errorStatus: Int)
}
