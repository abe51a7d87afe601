package unnamed

import app.cash.sqldelight.Query
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [query] once, then again each time its listener signals a change.
 * The listener is removed when collection ends.
 */
suspend fun FlowCollector<Query<Any>>.collectFlowSuspend(query: Query<Any>) {
    // CONFLATED keeps at most one pending signal, so a burst of changes during a slow emit causes
    // one re-emit, not many.
    val liveUpdates = Channel<Unit>(CONFLATED)
    // Seeds the channel so the first emit happens right away, before any change is signalled.
    liveUpdates.trySend(Unit)

    val listener = QueryListener(liveUpdates)
    query.addListener(listener)

    try {
        for (notification in liveUpdates) {
            emit(query)
        }
    } finally {
        // Runs on cancellation too, so the query never keeps a listener for a finished collector.
        query.removeListener(listener)
    }
}
