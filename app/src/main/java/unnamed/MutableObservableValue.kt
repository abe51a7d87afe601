package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The tree's `ObservableValue<T>()` (LogoutEventHolder's events), written from its callers: a value its holder sets
 * (setValue, or post) and readers collect, the latest first.
 */
fun <T : Any> ObservableValue(): MutableObservableValue<T> = MutableObservableValue(MutableSharedFlow(replay = 1, extraBufferCapacity = 16))

class MutableObservableValue<T : Any>(private val values: MutableSharedFlow<T>) : Flow<T> by values {
    fun setValue(value: T) {
        values.tryEmit(value)
    }

    fun post(value: T) {
        values.tryEmit(value)
    }
}
