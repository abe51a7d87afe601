/*
 * Attaches a video continuation with triggers, and disposes the binding afterwards.
 */
package unnamed

public interface Binder2 {

    public fun attach(video: VideoTimedEventContinuation, vararg triggers: ActionTrigger2)

    public fun dispose()
}
