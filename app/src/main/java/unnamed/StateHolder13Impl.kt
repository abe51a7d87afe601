package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A one-way gate: state turns true, and stays true, once release() is called (ConsentManager
 * releases it after the consent mode is updated).
 */
class StateHolder13Impl : StateHolder13 {
    override val state = MutableStateFlow(false)

    override val isReady: Boolean
        get() = state.value

    override fun release() {
        state.value = true
    }
}
