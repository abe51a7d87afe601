/*
 * Casts its argument to List and discards it; a non-list argument throws ClassCastException.
 */
package unnamed

import kotlin.jvm.functions.Function1

class IgnoreListAction : Function1<Any, Unit> {
    companion object {
        @JvmField
        val INSTANCE: IgnoreListAction = IgnoreListAction()
    }

    override fun invoke(it: Any) {
        it as List<*>
    }
}
