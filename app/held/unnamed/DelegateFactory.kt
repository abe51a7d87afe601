/*
 * A zero type reads the CollapsingHeaderState's current animatedFraction; any other type wraps
 * target as an event listener, stores it as the holder's delegate and returns Unit.
 */
package unnamed

import kotlin.jvm.functions.Function2

internal class DelegateFactory(
    private val target: Any,
    private val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return if (type != 0) {
            val eventListener = EventListenerWrapper(target as Function2<Any, Any, Unit>)
            LandaZoSdk2.holder.get().delegate = eventListener
            Unit
        } else {
            (target as CollapsingHeaderState).animatedFraction.get()
        }
    }
}
