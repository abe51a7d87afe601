package unnamed

/** Reports a reading event for the current post once the screen is turned off. */
class ScreenTurnedOffCoroutine(
    val viewModel: ConversationVM,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The post id is read when the event is sent, not when this object is created.
        viewModel.sendEventUseCase.execute(
            AnalyticsEventType.READING,
            SendEventUseCase.InParams(viewModel.postId),
        )
    }
}
