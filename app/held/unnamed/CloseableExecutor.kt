/*
 * Wraps a single-thread executor so that close() shuts it down only once; later calls do nothing.
 */
package unnamed

import java.io.Closeable
import java.util.concurrent.Executors

class CloseableExecutor : Closeable {
    val executor = ExecutorWrapper(Executors.newSingleThreadExecutor())
    var closed = false

    override fun close() {
        if ( !closed) {
            executor.close()
            closed = true
        }
    }
}
