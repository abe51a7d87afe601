/*
 * A Boolean callback that does nothing; instance is one shared object created with arity 1.
 */
package unnamed

class ViewportCollapseAction(arity: Int) : LambdaBase(arity), (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // The value is ignored.
    }

    companion object {
        val instance = ViewportCollapseAction(1)
    }
}
