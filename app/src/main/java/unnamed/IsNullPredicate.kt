/*
 * Single-argument predicate that returns true only for null, with a shared INSTANCE for reuse.
 */
package unnamed

class IsNullPredicate(i: Int) : LambdaImpl(i), (Any?) -> Boolean {
    constructor() : this(1)

    override fun invoke(p1: Any?): Boolean {
        return p1 == null
    }

    companion object {
        @JvmField
        val INSTANCE = IsNullPredicate(1)
    }
}
