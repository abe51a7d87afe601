/*
 * Exposes a FeedState buffer together with a clear operation.
 */
package unnamed

interface Buffered {
    fun clear()

    val buffer: FeedState
}
