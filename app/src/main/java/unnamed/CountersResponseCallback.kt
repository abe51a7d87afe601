/*
 * Forwards a string-keyed counters response to a comment-count callback, turning errors into
 * SpotException.
 */
package unnamed

import landaZo.common.SpotException
import landaZo.common.model.ConversationCounters
import landaZo.core.data.remote.model.responses.LandaZoResponse

class CountersResponseCallback(
        private val continuation: CommentCountCallback
) : (LandaZoResponse<Map<String, ConversationCounters>>) -> Unit {
    override fun invoke(response: LandaZoResponse<Map<String, ConversationCounters>>) {
        when (response) {
            is LandaZoResponse.Success -> continuation.onSuccess(response.data)
            is LandaZoResponse.Error -> {
                val cause = response.error
                // Reuses the error when it is already a SpotException, otherwise wraps it, so
                // onError always receives that type.
                continuation.onError((cause as? SpotException) ?: SpotException(cause))
            }
        }
    }
}
