package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

/** BettingComposeFragment's list on the built scroll controller: it scrolls back to its top when asked ([ListScrollEffect]). */
@Composable
fun TrackListScroll(tracker: ListScrollTracker, listState: LazyListState) = ListScrollEffect(tracker, listState)
