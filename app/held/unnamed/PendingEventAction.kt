package unnamed

class PendingEventAction(val host: CommentInputHost) : () -> Unit {
  override fun invoke() {
    // Flag is set before dispatch, so handlers of the event already see it.
    this.host.uploadRequested = true
    (this.host.viewModel as ConversationStateProvider).eventChannel().dispatch(ConversationEvent.OnUploadNewMessagesEvent)
  }
}
