/*
 * Declares a single callback that receives each SessionEvent.
 */
package unnamed

public interface EventHandler {
  public fun handleEvent(event: SessionEvent)
}
