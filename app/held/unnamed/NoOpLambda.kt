/*
 * A callback that ignores its CallbackValue; INSTANCE is a shared one-argument instance.
 */
package unnamed

class NoOpLambda(arity: Int) : BaseLambda(arity), Function1<CallbackValue, Unit> {
    override fun invoke(value: CallbackValue) {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpLambda(1)
    }
}
