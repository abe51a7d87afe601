/*
 * Clears isShown on the given NodeFactory when it is set; one shared instance of arity 1 is
 * exposed.
 */
package unnamed

import kotlin.Unit

class DismissIfShownAction(arity: Int) : LambdaImpl(arity), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        with(p1 as NodeFactory) {
            if (isShown) {
                isShown = false
            }
        }
    }

    companion object {
        @JvmField
        val instance = DismissIfShownAction(1)
    }
}
