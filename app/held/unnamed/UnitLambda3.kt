/*
 * One-argument function on a TrackedIdSet that does nothing; instance is the shared copy.
 */
package unnamed

public class UnitLambda3(arity: Int) : FunctionLambda(arity), (TrackedIdSet) -> Unit {
    override fun invoke(set: TrackedIdSet) = Unit

    public companion object {
        @JvmField
        public val instance: UnitLambda3 = UnitLambda3(1)
    }
}
