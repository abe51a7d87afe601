/*
 * Keeps bitmaps with their extras in a cache weighted by the size from f.a. The delegate's c
 * receives, with its size, each bitmap whose entry is removed and each bitmap too big to store.
 * Lookups wrap the stored bitmap and extras in a new vla.c.
 */
package unnamed

import android.graphics.Bitmap

/**
 * [l8f] backed by an LRU memory cache of bitmaps.
 * @param maxSizeInKb Max cache size
 */
internal class BitmapMemoryCache(
    maxSizeInKb: Int,
    val delegate: cug,
) : l8f {

    class BitmapCacheEntry(
        val bitmap: Bitmap,
        val extras: Map<String, Any>,
        val size: Int,
    )

    inner class BitmapLruCache(maxSizeInKb: Int) : pr9<vla.b, BitmapCacheEntry>(maxSizeInKb) {
        override fun sizeOf(key: vla.b, value: BitmapCacheEntry): Int = value.size

        override fun entryRemoved(
            evicted: Boolean,
            key: vla.b,
            oldValue: BitmapCacheEntry,
            newValue: BitmapCacheEntry?,
        ) {
            delegate.c(key, oldValue.bitmap, oldValue.extras, oldValue.size)
        }
    }

    val cache = BitmapLruCache(maxSizeInKb)

    override fun b(key: vla.b): vla.c? = cache[key]?.run { vla.c(bitmap, extras) }

    override fun c(key: vla.b, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = f.a(bitmap)
        // A bitmap bigger than the whole limit is never stored; its key's entry is dropped and the
        // bitmap goes to the delegate.
        if (size <= cache.maxSize()) {
            cache.put(key, BitmapCacheEntry(bitmap, extras, size))
        } else {
            cache.remove(key)
            delegate.c(key, bitmap, extras, size)
        }
    }

    override fun a(event: Int) {
        // 40 or higher empties the cache, 10 to 19 trims it to half its current size (800 becomes
        // 400), and any other value does nothing.
        when (event) {
            in 40..Int.MAX_VALUE -> cache.evictAll()
            in 10 until 20 -> cache.trimToSize(cache.size() / 2)
        }
    }
}
