@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/** Stores the first value accepted by [action] and aborts the collection. */
class FirstCollector(
    val action: suspend (Any?) -> Boolean,
    val resultHolder: Ref.ObjectRef<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (action(value)) {
            resultHolder.element = value
            // Throwing ends collection after the first accepted value; later values are never
            // passed to action.
            throw AbortFlowException(this)
        }
    }
}
