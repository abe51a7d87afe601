/*
 * Coroutine body for a suspend lambda that takes a PointerInputScope and does nothing.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation

@DebugMetadata(f = "Surface.kt", l = [], m = "invokeSuspend", c = "androidx.compose.material.SurfaceKt\$Surface\$1\$2")
class SurfaceContinuation(arity: Int, completion: Continuation<*>?) : SuspendLambda(arity, completion),
    Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SurfaceContinuation(2, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // create ignores the scope argument and builds a fresh instance, which is then run with
        // Unit.
        return (create(p1 as PointerInputScope, p2 as Continuation<*>) as SurfaceContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(parcelable: Any): Any? {
        // Rethrows when resumed with a failure result; otherwise it finishes at once with Unit.
        throwOnFailure(parcelable)
        return Unit
    }
}
