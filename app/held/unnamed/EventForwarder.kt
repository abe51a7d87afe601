/*
 * Passes each accepted event, cast to EventEnvelope, to the owner's target for handling.
 */
package unnamed

class EventForwarder(private val owner: CommentInputHost) : EventConsumer {
  override fun accept(event: Any?) {
    (event as EventEnvelope).handle(owner.target)
  }
}
