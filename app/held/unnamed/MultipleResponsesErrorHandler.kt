/*
 * Each apply call creates a fresh handler bound to the given continuation and stores the throwable
 * in it. invokeSuspend then rethrows any failed result first, and otherwise throws the stored
 * error through the HTTP transport wrapper. The arity of 3 matches the three arguments of apply.
 */
package unnamed

// Rethrows a failure of the multiple responses flow, wrapped by the HTTP transport
class MultipleResponsesErrorHandler(arity: Int, completion: Continuation2<Any?>?) :
    SuspendLambdaBase(arity, completion), CatchHandler {
    var error: Throwable? = null

    constructor() : this(3, null)

    override fun invokeSuspend(result: Any): Any? {
        throwIfFailure(result)
        throw HttpTransport.wrapThrowable(error)
    }

    override fun apply(collector: Any?, throwable: Any?, continuation: Any?): Any? {
        val handler = MultipleResponsesErrorHandler(3, continuation as Continuation2<Any?>)
        handler.error = throwable as Throwable
        return handler.invokeSuspend(Unit)
    }
}
