package unnamed

import landaZo.common.model.ConversationCounters
import landaZo.core.data.remote.model.responses.LandaZoResponse

// The comments SDK's public call for conversations' comment counts, as ConversationCountersFetcher (a host's caller)
// makes it.

/** A host's callback, as CommentCountCallback implements it: the counts by conversation id, or the failure. */
typealias ResultCallback<R> = ResultCallback3<R>

/** The fetcher's listener is CountersResponseCallback: it hands the SDK's answer to the host's callback. */
typealias ConversationCountersListener = CountersResponseCallback

/** Fetches the comment counts of [conversationIds] from the comments gateway; [listener] gets them on the main thread. */
fun LandaZoSdk2.fetchCommentCounters(conversationIds: List<String>, listener: ConversationCountersListener) {
    runIfInitialized({
        LandaZoCoroutineScope.launch(coroutineScope) {
            ConversationCountersContinuation(coroutineScope.conversationRepositoryHolder, conversationIds, listener)()
        }
    }) { listener(LandaZoResponse.Error((it as LandaZoResponse.Error).error)) }
}
