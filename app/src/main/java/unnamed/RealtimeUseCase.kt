package unnamed

import landaZo.core.domain.model.RealTimeAvailability
import landaZo.core.domain.model.RealtimeData

internal class RealtimeUseCase(
    private val conversationRepository: ConversationRepository,
    private val commentRepository: CommentRepository,
    private val getUserIdUseCase: GetUserIdUseCase
) {
    /**
     * Fetches realtime data for the current user, then pushes it into the comment repository
     * before returning it.
     */
    suspend fun execute(request: InParams): RealtimeOutput {
        val userId = getUserIdUseCase.execute()
        val data = conversationRepository.getRealtimeData(
            request.postId,
            request.conversationId,
            userId
        )
        // Runs before the return, so callers see the repository already updated; a failed fetch
        // skips this update.
        commentRepository.updateConversationInRealtime(
            request.postId,
            data,
            request.availability
        )
        return RealtimeOutput(data)
    }

    /**
     * One realtime read of [postId]'s conversation for the current reader (RealtimeDataService's poll), at the
     * gateway's realtime endpoint [realtimeUrl] (ConversationApi.readRealtime's path). The conversation id is the
     * post's, as SharedPreferencesManager.getCachedValue keeps it.
     */
    suspend fun getRealTimeConfig(postId: String, realtimeUrl: String): RealtimeData =
        conversationRepository.getRealtimeData(postId, postId, getUserIdUseCase.execute())

    data class InParams(
        val postId: String,
        val conversationId: String,
        val timeStamp: Long,
        val availability: RealTimeAvailability?
    )

    class RealtimeOutput(
        val realtimeData: RealtimeData
    )
}
