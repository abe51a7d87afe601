/*
 * A send target that can also be closed with an error or offered elements.
 */
package unnamed

public interface ChannelSink<T> : Emitter<T> {

    public fun close(e: Throwable): Boolean

    public fun offer(element: T): Boolean
}
