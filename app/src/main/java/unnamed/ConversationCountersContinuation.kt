/*
 * Fetches conversation counts for the given ids from the repository under the fixed name "default"
 * and hands the result to the callback. A success is passed on unchanged, and an error is
 * rewrapped as a new Error carrying the same error value.
 */
package unnamed

import landaZo.common.model.ConversationCounters
import landaZo.core.data.remote.model.responses.LandaZoResponse

class ConversationCountersContinuation(
    private val params: ConversationRepositoryHolder,
    private val ids: List<String>,
    private val callback: (LandaZoResponse<Map<String, ConversationCounters>>) -> Unit
) {

    suspend operator fun invoke() {
        val response = params.conversationRepository
            .getConversationCounts("default", ids)
        when (response) {
            is LandaZoResponse.Success -> callback.invoke(response)
            is LandaZoResponse.Error -> callback.invoke(LandaZoResponse.Error(response.error))
        }
    }
}
