/*
 * On swipe-to-refresh, sends the refresh event to the comments view and, when present, re-enables
 * and hides the live indicator.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class PullToRefreshListener(private val fragment: ConversationFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh(){
        fragment.viewModel.commentsView.send(NewsEvent.OnSwipeToRefresh);
        val indicatorController = fragment.liveIndicatorController
        // The indicator controller may be null, in which case only the refresh event is sent.
        if (indicatorController != null) {
            indicatorController.isDisabled = false;
            indicatorController.hide();
        }
    }
}
