/*
 * Polls realtime data for one post on a repeating schedule and shares it with conversation view
 * models. Subscribing starts a DebouncedTask that runs fetchRealtime, then hands the outcome to
 * receiveRealtime or receiveError, both sharing the post id, interval and failure count. stop
 * cancels the task, resets the count and clears stateFlow, and runs when the post changes or the
 * last subscriber leaves.
 */
package unnamed

import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import landaZo.core.domain.model.RealTimeAvailability
import landaZo.core.domain.model.RealtimeData

internal class RealtimeDataService(
    private val realtimeUseCase: RealtimeUseCase,
    private val sharedPreferencesProvider: UserSession
) {

    private val stateHolder = MutableStateFlow<RealtimeData?>(null)
    val stateFlow: StateFlow<RealtimeData?> = stateHolder.asStateFlow()

    private var fetcher: DebouncedTask<RealtimeData>? = null
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Seconds until the next fetch. It starts at 10 and is replaced after each successful
     * response, so errors reuse the last value.
     */
    private var refreshIntervalSeconds: Long = 10
    private val failedAttempts = AtomicInteger(0)
    private var lastServerTime: Long = Date(System.currentTimeMillis()).time
    private var realTimeAvailability : RealTimeAvailability? = null
    private var postId: String = ""
    private val subscribers = ArrayList<BaseConversationViewModel>()

    fun subscribe(
        postId: String,
        delay: Long,
        realTimeAvailability: RealTimeAvailability?,
        subscriber: BaseConversationViewModel
    ) {
        // Repeat calls for the same running post and subscriber do nothing, and any other call
        // restarts polling from scratch.
        if (fetcher != null && this.postId == postId && subscribers.contains(subscriber)) return

        stop()

        // stop does not clear subscribers, so without this check a view model that subscribes
        // again would be added twice.
        if (!subscribers.contains(subscriber)) this.subscribers.add(subscriber)

        this.postId = postId
        this.realTimeAvailability = realTimeAvailability
        fetcher = DebouncedTask(
            delay = delay,
            timeout = refreshIntervalSeconds,
            unit = TimeUnit.SECONDS
        )

        fetcher?.schedule(::fetchRealtime, ::receiveRealtime, ::receiveError)
    }

    fun unsubscribe(viewModel: BaseConversationViewModel) {
        if (subscribers.indexOf(viewModel) == -1) return
        subscribers.remove(viewModel)
        if (subscribers.size == 0) {
            stop()
        }
    }

    fun stop() {
        fetcher?.cancel()
        fetcher = null
        failedAttempts.set(0)
        scope.launch { stateHolder.emit(null) }
    }

    private fun fetchRealtime(): RealtimeData {
        // after 3 failed attempts we will stop to send requests
        return if (failedAttempts.get() >= 3) {
            throw RuntimeException("After failed 3 attempts we should stop to send requests.")
        } else {
            runBlocking {
                return@runBlocking realtimeUseCase.getRealTimeConfig(
                    postId = postId,
                    realtimeUrl = sharedPreferencesProvider.getRealtimeEndpoint()
                )
            }
        }

    }

    private fun receiveRealtime(data: RealtimeData, pushToNext: ((Long) -> Unit)) {
        subscribers.forEach {
            // Only ConversationViewModel subscribers reload comments here, and the others rely on
            // stateFlow.
            if (it is ConversationViewModel) it.loadComments()
        }
        scope.launch { stateHolder.update { data } }
        lastServerTime = data.serverTime
        // Example: a serverTime of 100 and a nextFetchTime of 130 give 30 seconds before the next
        // run.
        refreshIntervalSeconds = data.nextFetchTime - data.serverTime

        pushToNext(refreshIntervalSeconds)
    }

    private fun receiveError(data: Throwable, pushToNext: ((Long) -> Unit)) {
        failedAttempts.incrementAndGet()
        pushToNext(refreshIntervalSeconds)
        subscribers.forEach {
            it.loadingState.postValue(CommentsUpdateState.None)
        }

    }
}
