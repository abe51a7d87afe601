package unnamed

import kotlinx.coroutines.flow.Flow

/** The one-off events the match list screen reacts to, handed on by MatchListViewModel2 (events()). */
interface MatchListEventsSource {
    val events: Flow<Any>
}
