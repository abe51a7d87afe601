/*
 * Keeps screen state across process recreation: the map holder is seeded from the map saved under
 * KEY, and wasPayloadHandled is read and written through the SavedStateHandle, defaulting to
 * false.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle

class PayloadStateStore(
    val savedStateHandle: SavedStateHandle
) : ClosableViewModel() {

    val stateHolder = MutableMapHolder<String>().apply {
        savedStateHandle.get<Map<String, SerializableStringValue>>(KEY)
            ?.let { map = DispatcherProvider.copyMap(it) }
    }

    var wasPayloadHandled by SavedStateDelegate(savedStateHandle, false)

    companion object {
        private const val KEY = "state_holder_key"
    }
}
