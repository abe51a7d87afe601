/*
 * Adapts a DiskLruCache to DiskCache, storing each entry as two files: index 0 holds metadata and
 * index 1 holds data. Snapshot and Editor wrap the cache's read and write handles and can turn
 * into each other.
 */
package unnamed

import unnamed.ByteSequence.Companion.substrings
import kotlin.coroutines.CoroutineContext

class DiskCache2(
    maxSize: Long,
    directory: Path,
    executor: LocalFileSystem,
    cs: CoroutineContext
) : DiskCache {

    val executor: FileSystem = executor

    val diskLru = DiskLruCache(
        directory = directory,
        executor = cs,
        fileSystem = executor,
        maxSize = maxSize
    )

    /**
     * Keys are SHA-256 hashed and hex-encoded into fixed-length entry names; null means no editor
     * was available.
     */
    override fun edit(key: String): Editor? =
        diskLru.edit(key.substrings().digest("SHA-256").hex())?.let(::Editor)

    override fun snapshot(key: String): Snapshot? =
        diskLru.snapshot(key.substrings().digest("SHA-256").hex())?.let(::Snapshot)

    override fun fileSystem(): FileSystem = executor

    class Snapshot(val snapshot: ResourcePayload) : DiskCache.Snapshot {
        override fun getData(): Path {
            check(!snapshot.isClosed) { "snapshot is closed" }
            return snapshot.entry.files[1]
        }

        override fun getMetadataFile(): Path {
            check(!snapshot.isClosed) { "snapshot is closed" }
            return snapshot.entry.files[0]
        }

        override fun close() {
            snapshot.close()
        }

        override fun edit(): Editor? =
            synchronized(snapshot.diskLru) {
                // The snapshot is closed before its entry is edited, and both steps run inside one
                // synchronized block on the cache.
                snapshot.close()
                snapshot.diskLru.edit(snapshot.entry.key)?.let(::Editor)
            }
    }

    class Editor(val entry: ChannelFactory) : Abortable {

        override fun abort() {
            entry.commit(success = false)
        }

        fun newSink(): Path = entry.newFile(1)
        fun newSource(): Path = entry.newFile(0)

        /**
         * Commit and re-read share one lock on the cache; returns null if no snapshot exists
         * afterward.
         */
        fun commitAndGet(): Snapshot? = synchronized(entry.diskLru) {
            entry.commit(success = true)
            entry.diskLru.snapshot(entry.entry.key)?.let(::Snapshot)
        }
    }

}
