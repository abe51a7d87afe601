/*
 * Contract for a coroutine-scoped feed of FeedItems with a seekable position, a receive channel, a
 * send port and command processing.
 */
package unnamed

interface DataFeed : CoroutineScope {
    val position: Long
    val flow: ReceiveChannel<FeedItem>
    val stateFlow: SendPort<FeedItem>
    fun seekTo(position: Long)
    suspend fun sendItem(item: FeedItem)
    fun process(command: FeedCommand): Any?
}
