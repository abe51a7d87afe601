package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The FC player page's view model: the players' saved states (kept in the page's saved state),
 * whether the page's payload was handled, and the player's full-screen requests.
 */
class VideoPlayerViewModel(
    val savedState: SavedStateHandle,
    private val navigator: DeeplinkNavigator,
) : ViewModel() {
    val stateHolder = PlayerStateRegistry(savedState.get<HashMap<String, SavedPlayerState>>(STATE_KEY))

    var wasPayloadHandled: Boolean by SavedStateProperty(savedState, false)

    private val _windowRequest = MutableStateFlow<WindowRequest?>(null)

    /** The full-screen window a player asked for, until dismissed. */
    val windowRequest: StateFlow<WindowRequest?> = _windowRequest

    /** Opens the full-screen window's destination on the main graph with its arguments. */
    fun open(request: WindowRequest, animated: Boolean) {
        _windowRequest.value = request
        navigator.open(request.destinationId, bundleOf(*request.params.values.toList().toTypedArray()))
    }

    /** Leaves the full-screen player: back on the main graph. */
    fun dismiss() {
        _windowRequest.value = null
        navigator.navigateBack()
    }

    private companion object {
        const val STATE_KEY = "state_holder_key"
    }
}

fun SavedStateHandle.save(value: Any?, key: String) = set(key, value)
