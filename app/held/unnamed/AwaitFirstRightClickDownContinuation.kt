/*
 * Continuation object for the suspending awaitFirstRightClickDown; it holds the scope, the last
 * result and the resume label between suspensions.
 */
package unnamed

import org.jetbrains.annotations.NotNull

@CoroutineDebugInfo(
    className = "androidx.compose.foundation.contextmenu.ContextMenuGestures_androidKt",
    sourceFile = "ContextMenuGestures.android.kt",
    lineNumbers = [66],
    methodName = "awaitFirstRightClickDown"
)
class AwaitFirstRightClickDownContinuation : ContinuationBase {
    constructor() : super(null) {
        // Only the completion-taking constructor is usable; this one always throws.
        throw NullPointerException()
    }

    constructor(completion: ContinuationRef<Any?>?) : super(completion)

    @JvmField
    var scope: PointerEventHost? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(@NotNull result: Any): Any? {
        this.result = result
        // Setting the top bit of label lets awaitFirstRightClickDown see that it is resuming with
        // this object rather than starting a new call.
        this.label = this.label or Int.MIN_VALUE
        return ContextMenuGesturesKt.awaitFirstRightClickDown(null, this)
    }
}
