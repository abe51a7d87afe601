/*
 * Suspending lambda that toggles a bottom sheet. When the controller's target state has ordinal 0
 * it shows the sheet; for any other state it hides it. Labels 1 and 2 mark which of the two calls
 * is being resumed, and either way the coroutine finishes with Unit.
 */
package unnamed

@CoroutineDebugInfo(
    className = "com.nornera.android.feature.commenting.ui.CommentingScreenKt\$toggleBottomSheet\$1",
    sourceFile = "CommentingScreen.kt",
    lineNumbers = [239, 242],
    methodName = "invokeSuspend"
)
class ToggleBottomSheetContinuation2(
    @JvmField val controller: BottomSheetController,
    completion: ContinuationRef<in ToggleBottomSheetContinuation2>?
) : SuspendLambdaBase(2, completion), Function2<ScopeHandle, ContinuationRef<Unit>, Any?> {
    @JvmField
    var label: Int = 0

    /**
     * Each start gets a fresh copy, so label is never shared between runs.
     */
    override fun create(value: Any?, completion: ContinuationRef<*>): ContinuationRef<Unit> {
        return ToggleBottomSheetContinuation2(
            controller,
            completion as ContinuationRef<in ToggleBottomSheetContinuation2>
        ) as ContinuationRef<Unit>
    }

    override fun invoke(p1: ScopeHandle, p2: ContinuationRef<Unit>): Any? {
        // The scope argument is not used by the body; only the continuation matters.
        return (create(p1, p2) as ToggleBottomSheetContinuation2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultSupport.throwOnFailure(result)
                val c: BottomSheetController = this.controller
                when (c.targetState().ordinal) {
                    0 -> {
                        // The label is set before the call, so a suspended show resumes at branch
                        // 1 rather than starting over.
                        this.label = 1
                        if (c.show(this) == suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        this.label = 2
                        if (c.hide(this) == suspended) {
                            return suspended
                        }
                    }
                }
            }
            // After show or hide resumes, the only work left is to rethrow a failure result.
            1 -> {
                ResultSupport.throwOnFailure(result)
            }
            2 -> {
                ResultSupport.throwOnFailure(result)
            }
            else -> {
                // Any other label means invokeSuspend ran without create.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
