/*
 * Takes a one-shot event and, only when take returns a value, sets the host's refresh state to
 * true.
 */
package unnamed

class ViewEventHandler(val host: CommentInputHost) : (OneShotEvent<Unit>) -> Unit {
  override fun invoke(event: OneShotEvent<Unit>) {
    if (event.take() != null) {
      host.refreshState.update(true)
    }
  }
}
