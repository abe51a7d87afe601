/*
 * MutableState that reads stateValue.value but writes into delegate.value, two separate
 * references.
 */
package unnamed

import androidx.compose.runtime.MutableState

class DelegatingState(
    val delegate: MutableState<Any?>,
    val stateValue: ValueProvider5<Any?>
) : MutableState<Any?> {
    override var value: Any?
        get() = stateValue.value
        set(value) {
            delegate.value = value
        }
}
