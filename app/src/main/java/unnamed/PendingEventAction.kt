/*
 * When invoked, sends OnUploadNewMessagesEvent to the host view model's commentsView.
 */
package unnamed

class PendingEventAction(val host: ConversationFragment) : () -> Unit {
  override fun invoke() {
    this.host.viewModel.commentsView.send(NewsEvent.OnUploadNewMessagesEvent)
  }
}
