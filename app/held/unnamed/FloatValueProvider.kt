/*
 * Returns the holder's state provider's current value as a Float on each call.
 */
package unnamed

import kotlin.jvm.functions.Function0

class FloatValueProvider(
    val holder: SemanticsStateNode
) : Function0<Float> {
    override fun invoke(): Float = holder.state.provider.currentValue().toFloat()
}
