/*
 * Routes navigation requests as ViewState events on a shared flow and holds them back until a
 * consumer is ready. Each open or clear call wraps its request in a ViewState and passes it to
 * navigate. navigate rejects destinations missing from the registry, then either emits at once or
 * queues the request. consumeEvents switches the manager into emitting mode, and the init
 * coroutine replays the queue once the flow has a subscriber.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ThrottledNavigationManager(
    scope: AppCoroutineScope,
    private val allowedDestinations: DestinationRegistry,
    private val selectedTabState: BuildEnvironment,
    private val errorReporter: ErrorHandler,
) : CommentsAdapter {
    private val scope: CoroutineScope = scope
    /**
     * Has no replay, so an event emitted while nobody collects is lost; requests are therefore
     * queued until consumeEvents is called.
     */
    private val events = MutableSharedFlow<ViewState>()
    private var selectedTab: String = "Trending"
    /**
     * True means emit now. It is set only in consumeEvents and never goes back to false.
     */
    private val throttling = MutableStateFlow(false)
    /**
     * Filled by navigate while throttling is false and drained once by the init coroutine.
     */
    private val pending = ArrayList<ViewState>()

    init {
        // Replays the navigation requested before the events were first consumed.
        scope.launch {
            throttling.first { it }
            // Waiting for a subscriber as well as the flag keeps the replay from emitting into a
            // flow that nobody collects yet.
            events.subscriptionCount.first { it > 0 }
            // Replayed requests go back through navigate, so they are checked against the registry
            // again. With throttling now true, each one is emitted in its own coroutine.
            pending.forEach(::navigate)
            pending.clear()
        }
    }

    override fun getSelectedTab(): String = this.selectedTab

    override fun setSelectedTab(tab: String) {
        this.selectedTab = tab
    }

    override fun openDestination(action: NavigationAction, replace: Boolean) {
        navigate(ViewState.Success(action))
    }

    override fun openById(screenId: Int) {
        navigate(ViewState.Partial(NavigationAction(screenId, "", NavigationArgs.empty(), null)))
    }

    override fun consumeEvents(): MutableSharedFlow<ViewState> {
        throttling.update { true }
        return this.events
    }

    override fun openDestinationWithFlags(action: NavigationAction, replace: Boolean, animate: Boolean) {
        navigate(ViewState.Fallback(action))
    }

    override fun clearBackstack() {
        navigate(ViewState.EmptyState)
    }

    private fun navigate(c: ViewState) {
        // EmptyState has no destination and skips the registry check. Every HasContent state is
        // checked by its params' destinationId.
        val navActionId = when (c) {
            is ViewState.EmptyState -> null
            is ViewState.HasContent -> c.params().destinationId
        }
        if (navActionId != null && navActionId !in this.allowedDestinations.destinationIds()) {
            val exception =
                FcNonFatalException(
                    NonFatalErrorType.NavigationError,
                    "Project navigation failure: ${c.text()} destination is not allowed for this app",
                )
            // Debug builds fail fast by throwing. Other builds report the exception as non-fatal
            // through errorReporter and drop the request.
            if (selectedTabState.isDebugBuild()) {
                throw exception
            }
            errorReporter.onError(exception, false)
            return
        }
        if (throttling.value) {
            // Emitting in a launched coroutine lets emit suspend until subscribers take the event
            // without making the caller wait.
            scope.launch {
                events.emit(c)
            }
        } else {
            pending.add(c)
        }
    }
}
