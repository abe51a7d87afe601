/*
 * Delegates all coroutine scope behavior to another scope and supplies a session listener as its
 * data source.
 */
package unnamed

internal class ChannelDelegatingScope(
    private val delegate: CoroutineScope,
    private val channel: SessionListener
) : CoroutineScope by delegate, ScopedDataProvider {

    override fun getDataSource() = channel
}
