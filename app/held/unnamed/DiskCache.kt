/*
 * Defines a key-based disk cache with snapshots and editors, and a Builder that creates a
 * DiskCache2 on the IO dispatcher, normally sized as a clamped share of its volume.
 */
package unnamed

import android.os.StatFs
import java.io.Closeable

interface DiskCache {
    val fileSystem: FileSystem

    fun snapshot(key: String): DiskCache2.Snapshot?

    fun edit(key: String): DiskCache2.Editor?

    interface Snapshot : Closeable {

        val data: Path

        fun file(): Path

        fun reopen(): DiskCache2.Snapshot?
    }

    class Builder {

        var directory: Path? = null
        var fallbackSize: Long = 0L
        private val fileSystem = FileSystem.SYSTEM
        var sizeRatio: Double = 0.02
        private val minimumSize = 10L * 1024 * 1024 // 10MB
        private val maximumSize = 250L * 1024 * 1024 // 250MB
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO

        fun build(): DiskCache2 {
            val directory = checkNotNull(directory) { "directory == null" }

            // A ratio of zero or below skips measuring and uses fallbackSize, which defaults to 0.
            val finalSize = if (sizeRatio > 0) {
                try {
                    val directoryFile = directory.toFile().apply { mkdir() }
                    val statFs = StatFs(directoryFile.absolutePath)
                    // The size is the volume's bytes times the ratio: 0.02 × 64 GiB ≈ 1.28 GiB,
                    // clamped to 250 MB; 0.02 × 256 MB ≈ 5 MB, raised to 10 MB.
                    val maxSize = sizeRatio * statFs.blockCountLong * statFs.blockSizeLong
                    maxSize.toLong().coerceIn(minimumSize, maximumSize)

                } catch (e: Exception) {
                    // Any failure while measuring falls back to the 10 MB minimum.
                    minimumSize
                }
            } else {
                fallbackSize
            }

            return DiskCache2(
                maxSize = finalSize,
                directory = directory,
                fileSystem = fileSystem,
                dispatcher = dispatcher
            )
        }
    }

    interface Abortable {
        fun abort()
    }
}
