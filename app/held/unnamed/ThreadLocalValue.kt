package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps one value per thread. The main thread uses a plain field, with no map and no lock.
 */
internal class ThreadLocalValue<T> {
    private var mainValue: T? = null
    private val valuesByThread = AtomicReference(ThreadValueMap.emptyStorage())
    private val lock = Any()

    fun getValue(): T? {
        val threadId = Thread.currentThread().id

        return if (threadId == MainThread.mainThreadId) {
            mainValue
        } else {
            // access to the container is atomic, we don't need the lock
            val currentMap = valuesByThread.get()
            val valueIndex = currentMap.indexOf(threadId)
            if (valueIndex >= 0) {
                currentMap.values[valueIndex]
            } else {
                // A thread that never stored a value reads null.
                null
            }
        } as T?
    }

    fun setValue(newValue: T?) {
        val threadId = Thread.currentThread().id

        if (threadId == MainThread.mainThreadId) {
            mainValue = newValue
        } else {
            // Writers take the lock one at a time, so two threads can't both replace the map and
            // lose each other's entry.
            synchronized(lock) {
                val currentMap = valuesByThread.get()

                // try to put the new value into the existing map first
                if (!currentMap.trySet(threadId, newValue)) {
                    // otherwise, store a map that contains the new value
                    valuesByThread.set(currentMap.withValue(threadId, newValue))
                }
            }
        }
    }
}
