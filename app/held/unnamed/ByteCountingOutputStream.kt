/*
 * Counts the bytes written to this stream without storing them, and files each write under the
 * UiEvent last passed to onEvent. Each event gets its own ProgressThrottler in counters, created
 * on the first write after that event is set, while totalBytes sums all counted writes.
 */
package unnamed

import android.os.Handler
import java.io.OutputStream

internal class ByteCountingOutputStream(private val handler: Handler) :
    OutputStream(), EventListener {
    private var currentKey: UiEvent? = null
    private var currentCounter: ProgressThrottler? = null

    val counters: HashMap<UiEvent, ProgressThrottler> = hashMapOf()

    var totalBytes = 0
        private set

    override fun onEvent(event: UiEvent?) {
        currentKey = event
        currentCounter = currentKey?.let { counters[it] }
    }

    fun addBytes(bytes: Long) {
        // A write with no current event returns here, so it is counted neither per event nor in
        // totalBytes.
        val key = currentKey ?: return
        if (currentCounter == null) {
            currentCounter = ProgressThrottler(handler, key).also {
                counters[key] = it
            }
        }
        currentCounter?.let { it.totalProgress += bytes }
        totalBytes += bytes.toInt()
    }

    override fun write(buffer: ByteArray) {
        addBytes(buffer.size.toLong())
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        addBytes(length.toLong())
    }

    override fun write(oneByte: Int) {
        addBytes(1L)
    }
}
