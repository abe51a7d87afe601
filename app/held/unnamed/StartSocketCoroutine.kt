package unnamed

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

// Waits for the first successful state, then hands its latest match to the socket
internal suspend fun ApiMatchListFetcher.startSocketCoroutine() {
    // Suspends until the first Success state arrives; any later states are ignored.
    val state = stateFlow
        .map { it.state }
        .filterIsInstance<SportsDataState.Success>()
        .awaitFirst()
    socket.handle(state.items.findLatest())
}
