/*
 * Builds a cache key from a file path, optionally appending lastModified so an edited file gets a
 * new key, e.g. "/a/b.png:123".
 */
package unnamed

import java.io.File

internal class FileCacheKeyer(private val includeTimestamp: Boolean) : ValueFormatter<File> {
    override fun format(file: File, imageOptions: ImageOptions2): String {
        return if (includeTimestamp) file.path + ":" + file.lastModified() else file.path
    }
}
