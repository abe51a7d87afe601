/*
 * Holds one AndroidCanvasAdapter, created with the holder and exposed as cache.
 */
package unnamed

class CacheHolder {
    val cache = AndroidCanvasAdapter()
}
