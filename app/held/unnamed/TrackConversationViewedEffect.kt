/*
 * Builds a payload from two view model values plus the constructor's postId, then passes it to the
 * analytics object returned by D0.
 */
package unnamed

class TrackConversationViewedEffect(
    private val viewModel: ConversationVM,
    private val sendEventUseCase: xc,
    private val postId: Int
) {

    suspend fun invoke() {
        val analyticsData = viewModel.D0()

        val conversationData = c1e.a(
            postId = viewModel.z0(),
            totalComments =  postId
        )

        analyticsData.e(sendEventUseCase,conversationData)
    }
}
