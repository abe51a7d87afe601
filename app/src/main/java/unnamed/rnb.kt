/*
 * Keeps a viewer-count label in step with the view model. observe suspends while it collects the
 * count flow, and each count is formatted and written into the view's counter text.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import landaZo.core.view.onlineusersviewingcounter.OnlineViewingUsersCounterView

class OnlineViewersCountObserver(
    private val view: OnlineViewingUsersCounterView,
) {
    suspend fun observe() {
        val viewModel = view.viewModel
        // collectLatest cancels an unfinished update when a newer count arrives. The call returns
        // only when the flow completes or the coroutine is cancelled.
        viewModel.outputs().onlineUsersCount.collectLatest { OnlineViewersCountUpdater(view).update(it) }
    }

    class OnlineViewersCountUpdater(
        private val view: OnlineViewingUsersCounterView,
    ) {
        fun update(newCount: Int) {
            view.binding.counterText.text = view.formatConfig.formatCount(newCount)
        }
    }
}
