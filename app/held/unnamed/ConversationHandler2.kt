/*
 * Abstract handler that reports whether it accepts a ViewRequest and builds the Continuation2
 * array for it.
 */
package unnamed

public abstract class ConversationHandler2<F> {
    public abstract fun buildContinuation(props: ViewRequest): Array<Continuation2>
    public abstract fun canHandleRequest(request: ViewRequest): Boolean
}
