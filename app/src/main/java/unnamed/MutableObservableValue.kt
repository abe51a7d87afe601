package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's `ObservableValue<T>()` (LogoutEventHolder's events): an [ObservableValue] its
 * holder sets (setValue, or post) and readers collect, the latest first.
 */
fun <T : Any> ObservableValue(): MutableObservableValue<T> = MutableObservableValue()

class MutableObservableValue<T : Any> : ObservableValue<T> {
    private val values = MutableSharedFlow<T>(replay = 1, extraBufferCapacity = 16)

    override suspend fun collect(collector: FlowCollector<T>) = values.collect(collector)

    fun setValue(value: T) {
        values.tryEmit(value)
    }

    fun post(value: T) {
        values.tryEmit(value)
    }
}
