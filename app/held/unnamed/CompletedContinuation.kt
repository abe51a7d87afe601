/*
 * Holds a result alongside an optional cancel hook, cancellation callback, idempotentResume value
 * and cancel cause.
 */
package unnamed

internal data class CompletedContinuation(

    val result: Any?,

    val cancelHandler: CancellationHook? = null,

    val onCancellation: ((cause: Throwable) -> Unit)? = null,

    val idempotentResume: Any? = null,

    val cancelCause: Throwable? = null

)
