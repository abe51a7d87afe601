/*
 * Casts its argument to IntHolder and reads the value without using it; any other argument type
 * throws ClassCastException.
 */
package unnamed

public class NoOpIntHandler(arity: Int) : LambdaImpl(arity = arity), Function1<Any?, Unit> {
    public override operator fun invoke(p0: Any?) {
        val intHolder: IntHolder = p0 as IntHolder
        val value: Int = intHolder.value
    }

    public companion object {
        public val INSTANCE: NoOpIntHandler = NoOpIntHandler(arity = 1)
    }
}
