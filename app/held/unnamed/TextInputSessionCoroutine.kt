/*
 * Runs the block against a wrapper that delegates every session member except bindSession. Each
 * bindSession call passes SessionCancellingPreviousCoroutine the shared previous-session
 * reference, along with an InterceptedStartCoroutine built from the interceptor, the request and
 * the original session, and runs the result through runInScope.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class TextInputSessionCoroutine(
    private val block: suspend CommentReportable.() -> Nothing,
    private val interceptor: CoroutineLauncher,
) : suspend (CommentReportable) -> Nothing {
    override suspend operator fun invoke(session: CommentReportable): Nothing {
        // Created once per invocation, so the previous-session reference is shared only by
        // bindSession calls within this block.
        val previousSessionRef = AtomicReference<Any?>(null)
        block(InterceptingSession(session, previousSessionRef, interceptor))
    }

    class InterceptingSession(
        private val session: CommentReportable,
        private val previousSession: AtomicReference<Any?>,
        private val interceptor: CoroutineLauncher,
    ) : CommentReportable by session {
        override suspend fun bindSession(request: InputMethodRequest): Nothing {
            runInScope(
                SessionCancellingPreviousCoroutine(
                    previousSession,
                    null,
                    SessionHolderFactory,
                    InterceptedStartCoroutine(interceptor, request, session, null)
                )
            )
        }
    }
}
