/*
 * Holds a selection flag starting false; selected is the same MutableStateFlow, so it is writable.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class SelectionHolder2 (
    val sessionStore: Binder2,
    val listener: ValueHolder,
    val settings: CoroutineDispatchers
) {
    val selectedState = MutableStateFlow(false)
    val selected = selectedState

}
