/*
 * Stateless function object that calls onGrow(8f) on the listener it receives.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1

internal object StatusEightSetter : Function1<FloatValueListener, Unit> {
    override fun invoke(listener: FloatValueListener) {
        listener.onGrow(8f)
    }
}
