package unnamed

import landaZo.core.domain.model.RealTimeAvailability
import landaZo.core.domain.model.RealtimeData

class RealtimeUseCase(
    private val conversationRepository: ConversationRepository,
    private val commentRepository: CommentRepository,
    private val getUserIdUseCase: GetUserIdUseCase
) : ClientCallFactory(0) {
    /**
     * Fetches realtime data for the current user, then pushes it into the comment repository
     * before returning it.
     */
    suspend fun execute(request: InParams): RealtimeOutput {
        val userId = getUserIdUseCase.execute()
        val data = conversationRepository.remoteDataSource.getRealtimeData(
            request.postId,
            request.conversationId,
            request.timeStamp,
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
