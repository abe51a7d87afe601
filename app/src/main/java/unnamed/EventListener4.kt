/*
 * Callback that receives the details of a session when it starts.
 */
package unnamed

public interface EventListener4 {
  public fun sessionStart(request: SessionDetails)
}
