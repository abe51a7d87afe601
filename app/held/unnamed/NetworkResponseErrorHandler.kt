/*
 * Flow catch handler for network errors. apply builds a new handler for each caught throwable and
 * runs it at once.
 */
package unnamed

import com.apollographql.apollo3.exception.ApolloException

class NetworkResponseErrorHandler(
    val target: Ref<ApolloException?>,
    completion: Continuation<Unit>?
) : SuspendLambda(3, completion), TriFunction<FlowCollector<Any?>, Throwable, Continuation<Unit>?, Any?> {

    var error: Throwable? = null

    override fun invokeSuspend(result: Any?): Any? {
        val throwable = error
        // A non-Apollo throwable is rethrown. An ApolloException is stored in target, where the
        // caller can read it after collection ends.
        if (throwable !is ApolloException) {
            throw throwable!!
        }
        target.value = throwable
        return Unit
    }

    override fun apply(t: FlowCollector<Any?>, throwable: Throwable, u: Continuation<Unit>?): Any? {
        return NetworkResponseErrorHandler(target, u).apply {
            error = throwable
        }.invokeSuspend(Unit)
    }
}
