/*
 * A one-argument function object that ignores its argument and always returns null, shared through
 * one instance.
 */
package unnamed

internal class NullLambda(arity: Int) : LambdaImpl(arity), (Any?) -> Any? {

    override fun invoke(p1: Any?) = null

    companion object {

        val instance = NullLambda(1)
    }
}
