/*
 * Keeps one event loop per thread in a ThreadLocal; getOrCreateCurrent lazily creates a blocking
 * loop for the calling thread, while getCurrent only reads it.
 */
package unnamed

object CurrentCoroutineHolder {
    @JvmField
    val eventLoops = ThreadLocal<ThreadEventLoop>()

    fun getCurrent(): ThreadEventLoop? {
        return eventLoops.get()
    }

    fun getOrCreateCurrent(): ThreadEventLoop {
        var eventLoop = eventLoops.get()
        if (eventLoop == null) {
            eventLoop = BlockingThreadEventLoop(Thread.currentThread())
            eventLoops.set(eventLoop)
        }
        return eventLoop
    }
}
