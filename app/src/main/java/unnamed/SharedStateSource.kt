package unnamed

import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.MutableState

/**
 * Mutable holder whose current and future values can also be observed as a StateFlow.
 */
interface SharedStateSource<T> : MutableState<T> {

    /**
     * Returns a [StateFlow] of [T] values.
     */
    fun getStore(): StateFlow<T>
}
