/*
 * Extension helpers on File: deleting a whole tree by walking it, reading the text after the last
 * dot, and joining an "image_cache" directory onto a receiver path.
 */
package unnamed

import java.io.File

open class FileUtilsKt : FileUtilsBase(0) {

    companion object {

        @JvmStatic
        fun File.deleteRecursively(): Boolean {
            // Visits the content of a directory before the directory itself.
            var result = true
            val iterator = FileWalk(this).iterator()
            while (iterator.hasNext()) {
                val file = iterator.next()
                // delete() runs before the `&& result` check, so one failure does not stop the
                // walk. A file that could not be deleted but no longer exists still counts as
                // success.
                result = (file.delete() || !file.exists()) && result
            }
            return result
        }

        @JvmStatic
        fun File.extension(): String = name.substringAfterLast('.', "")

        @JvmStatic
        fun File.resolveInImageCacheDir(): File {
            val cacheDir = File("image_cache")
            val path = cacheDir.path
            val separatorChar = File.separatorChar

            // Length of the root prefix of 'cacheDir'; a rooted path is returned unchanged.
            val search = path.indexOf(separatorChar)
            // This measures a root prefix in three shapes: two leading separators followed by two
            // names, a separator right after a colon, or a bare name ending in a colon. For
            // "image_cache", search is -1 and there is no trailing colon, so rootLength is 0 and
            // the path is joined below.
            val rootLength = if (search == 0) {
                if (path.length <= 1 || path[1] != separatorChar) {
                    return cacheDir
                }
                val second = path.indexOf(separatorChar, 2)
                if (second < 0) {
                    return cacheDir
                }
                val nextSearch = path.indexOf(separatorChar, second + 1)
                if (nextSearch >= 0) nextSearch + 1 else path.length
            } else if (search > 0 && path[search - 1] == ':') {
                search + 1
            } else if (search == -1 && path.endsWith(':')) {
                path.length
            } else {
                0
            }

            if (rootLength > 0) {
                return cacheDir
            }

            val string = toString()
            // A separator is added only when it is needed. For example, "" gives "image_cache",
            // "/data/" gives "/data/image_cache", and "/data" gives "/data/image_cache".
            return if (string.isEmpty() || string.endsWith(separatorChar)) {
                File(string + cacheDir)
            } else {
                // Insert a directory separator which is followed by cacheDir.
                File(string + separatorChar + cacheDir)
            }
        }
    }
}
