package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The team page's one-off events: a newly selected tab (the page shows its list from the top). */
class TeamPageEvents {
    private val _tabSelected = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val tabSelected: SharedFlow<Unit> = _tabSelected

    fun onTabSelected() {
        _tabSelected.tryEmit(Unit)
    }
}
