/*
 * Holds one process-wide disk cache, built lazily in the app's cache directory.
 */
package unnamed

import android.content.Context
import okio.Path.Companion.toOkioPath

object ImageLoaderProvider {

    private var diskCache: DiskCache? = null

    /**
     * Synchronized so concurrent first calls build only one cache; later calls ignore the context.
     */
    @Synchronized
    fun getDiskCache(context: Context): DiskCache {
        return diskCache ?: DiskCache.Builder()
            .apply {
                directory(CacheFiles.resolve(CacheDirectories.getCacheDirectory(context)).toOkioPath())
            }
            .build()
            .also { diskCache = it }
    }
}
