package unnamed

import kotlin.coroutines.Continuation
import unnamed.LandaZoSdk2 as LandaZoSdk

/*
* Wraps [counterJob] and [countersFlow] in a callback, then asks the SDK
* to fetch the counters of [conversationIds].
* */
internal class ConversationCountersFetcher(
    val conversationIds : List<String>,
    val counterJob : CounterJob,
    val countersFlow : Continuation<Map<String, Int>>
) : () -> Unit {

    /**
     * Each call builds a new callback and listener, so repeated calls start separate fetches that
     * share the same counterJob and countersFlow.
     */
    override fun invoke() {
        val commentCountCallback = CommentCountCallback(counterJob, countersFlow)
        val sdk = LandaZoSdk.getInstance()
        val countersListener = ConversationCountersListener(commentCountCallback)
        sdk.fetchCommentCounters(conversationIds, countersListener)
    }
}
