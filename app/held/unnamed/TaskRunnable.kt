/*
 * Holds a receiver and two arguments untyped and restores their types only inside run, so an index
 * paired with the wrong values fails there with ClassCastException.
 */
package unnamed

// Runs one of two deferred tasks, chosen by index, on the captured values.
class TaskRunnable(
    private val index: Int,
    private val receiver: Any,
    private val firstArg: Any,
    private val secondArg: Any,
) : Runnable {

    override fun run() {
        when (index) {
            0 -> {
                // These bare casts check the types and smart-cast the captured values for the
                // calls that follow.
                receiver as InterceptorOwner
                firstArg as Query
                secondArg as QueryInterceptorProgram
                firstArg.getSql()
                throw NullPointerException()
            }
            else -> {
                receiver as com.google.android.exoplayer2.t
                firstArg as com.google.common.collect.f.a<com.google.android.exoplayer2.source.i.b>
                secondArg as com.google.android.exoplayer2.source.i.b
                receiver.c.W(firstArg.h(), secondArg)
            }
        }
    }
}
