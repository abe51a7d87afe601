package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The Betting tab's view state: its route, whose event model names the tracked screen (the held ViewStateHolder.kt is another version). */
class ViewStateHolder(route: Route2.TabsRoute = Route2.TabsRoute.Betting) {
    private val state = MutableStateFlow(route)

    fun getState(): StateFlow<Route2.TabsRoute> = state
}

/** The analytics event model of a tab: its path. */
fun Route2.TabsRoute.toEventModel(): Route2.TabsRoute = this
