package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * Mutable holder whose current and future values can also be observed as a StateFlow.
 */
interface SharedStateSource<T> : MutableValueHolder<T> {

    /**
     * Returns a [StateFlow] of [T] values.
     */
    fun getStore(): StateFlow<T>
}
