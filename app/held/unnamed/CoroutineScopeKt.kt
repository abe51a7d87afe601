/*
 * Helpers that build coroutine scopes, cancel them through their Job, run a block in a child
 * scope, and add context elements.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Adds a new Job only when none is present, so any existing Job is kept.
 */
fun createCoroutineScope(context: CoroutineContext): ContextScope = ContextScope(
    if (context[Job] == null) context + CoroutineUtils2.createJob() else context,
)

fun cancelScope(scope: CoroutineScope, e: CancellationException?) {
    // Throws IllegalStateException when the scope has no Job.
    val job = scope.coroutineContext[Job] ?: error("Scope cannot be cancelled because it does not have a job: $scope")
    job.cancel(e)
}

suspend fun <R> runInScope(function: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val coroutine = ScopeCoroutine(continuation, continuation.context)
        coroutine.startUndispatchedOrReturn(coroutine, function)
    }

/**
 * A scope without a Job counts as active.
 */
val CoroutineScope.isActive: Boolean get() = coroutineContext[Job]?.isActive ?: true

fun CoroutineScope.withElement(element: CoroutineContext.Element): ContextScope =
    ContextScope(coroutineContext + element)
