/*
 * Holds one channel source with 16 extra buffer slots that drops the oldest event when full, and
 * shares it between emitters and collectors.
 */
package unnamed

class EventChannel2 : EventEmitter {

    private val events: ChannelSource<ScopeOwner> = createChannelSource(
        extraBufferCapacity = 16,
        onBufferOverflow = OverflowPolicy.DROP_OLDEST
    )

    override suspend fun emit(event: ScopeOwner) {
        events.emit(event)
    }

    override fun events(): ChannelSource<ScopeOwner> = events

    override fun tryEmit(event: ScopeOwner): Boolean {
        return events.tryEmit(event)
    }
}
