/*
 * Combines coroutine contexts with special handling for ContextElement entries, and finds the
 * frame that should save thread context. mergeContexts uses plain addition unless folding with
 * ActiveJobChecker reports true for either side. withCoroutineContextOf builds on it and adds a
 * default interceptor. attachContextToFrame walks a continuation's caller frames to a
 * ThreadLocalCoroutine and stores the context and state there.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

public fun CoroutineContext.mergeContexts(context: CoroutineContext, forChild: Boolean): CoroutineContext {
    val initial: Boolean = false
    val thisMatches: Boolean = this.fold(initial, ActiveJobChecker) as Boolean
    val contextMatches: Boolean = context.fold(initial, ActiveJobChecker) as Boolean
    // When neither side reports true, plain addition suffices, and on a key clash the element from
    // context replaces the one from this.
    if (!thisMatches && !contextMatches) {
        return this.plus(context)
    }
    val remaining: Ref.ObjectRef<CoroutineContext> = Ref.ObjectRef()
    remaining.element = context
    // A ContextElement whose key context lacks is copied for a child when forChild is set. One
    // present on both sides is merged through copyForMerge and removed from the remainder. Other
    // elements pass through unchanged.
    val mergedContext: CoroutineContext = this.fold(EmptyCoroutineContext as CoroutineContext) { acc, element ->
        if (element !is ContextElement) {
            acc.plus(element)
        } else {
            val remainingRef: Ref.ObjectRef<CoroutineContext> = remaining
            if (remainingRef.element.get(element.key) == null) {
                return@fold acc.plus(if (forChild) element.copyForChild() else element as CoroutineContext)
            }
            // the element exists on both sides: drop it from the remainder and merge the copies
            remainingRef.element = (remainingRef.element as CoroutineContext).minusKey(element.key) as CoroutineContext
            return@fold acc.plus(element.copyForMerge() as CoroutineContext)
        }
    }
    // Leftover elements of context are copied for a child only when its own fold reported true;
    // otherwise they are appended as they are.
    if (contextMatches) {
        remaining.element =
            (remaining.element as CoroutineContext).fold(EmptyCoroutineContext as CoroutineContext, ContextMergeFunction)
    }
    return mergedContext.plus(remaining.element as CoroutineContext)
}

public fun withCoroutineContextOf(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
    val mergedContext = scope.coroutineContext.mergeContexts(
        context,
        true
    )
    val defaultInterceptor = ConfigDefaults.primaryLayout
    // The default interceptor is added only when the merged context has no ContinuationInterceptor
    // and is not itself equal to that default.
    return if (mergedContext != defaultInterceptor && mergedContext.get(ContinuationInterceptor.Key) == null) {
        mergedContext.plus(defaultInterceptor)
    } else mergedContext
}

fun attachContextToFrame(continuation: Continuation2<*>, context: CoroutineContext, state: Any?): ThreadLocalCoroutine<*>? {
    if (continuation !is CallerFrameProvider) {
        return null
    }
    // Frames are searched only when the context holds the threadLocalKey element. The walk starts
    // at the caller of continuation and stops at a SuspendFrame, at a frame with no caller, or at
    // the first ThreadLocalCoroutine. If none is reached it returns null.
    if (context.get(CoroutineKeys.threadLocalKey) != null) {
        var callerFrame: CallerFrameProvider = continuation
        var threadLocal: ThreadLocalCoroutine<*>? = null
        // walk up the caller frames until a suspend frame or a thread-local coroutine is found
        while (callerFrame !is SuspendFrame) {
            callerFrame = callerFrame.callerFrame ?: break
            if (callerFrame is ThreadLocalCoroutine<*>) {
                threadLocal = callerFrame
                break
            }
        }

        if (threadLocal != null) {
            threadLocal.saveThreadContext(context, state)
        }
        return threadLocal
    }
    return null
}
