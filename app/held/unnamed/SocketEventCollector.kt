/*
 * Handles each socket event by first running a gate action when the fetcher's gate condition
 * holds, then appending the event to the fetcher's loading flow.
 */
package unnamed

import com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.socket.model.SocketEvent
import kotlinx.coroutines.flow.FlowCollector

class SocketEventCollector(
        private val fetcher: ApiMatchListFetcher
) : FlowCollector<SocketEvent> {
    override suspend fun emit(value: SocketEvent) {
        val gate = fetcher.gate
        val action = GateAction(gate, 2)
        // the action only runs while the gate's condition holds
        if (gate.condition.isSatisfied()) {
            action.invoke()
        }
        // Retries until no other writer changed the loading flow between the read and the set, so
        // concurrent appends are not lost; the value must be an EventList.
        while (true) {
            val prevValue = fetcher.loadingFlow.value
            val nextValue = (prevValue as EventList).add(value)
            if (fetcher.loadingFlow.compareAndSet(prevValue, nextValue)) {
                break
            }
        }
    }
}
