package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The FC player page's view model: the players' saved states (kept in the page's saved state),
 * whether the page's payload was handled, and the player's full-screen navigations.
 */
class VideoPlayerViewModel(
    val savedState: SavedStateHandle,
    private val navigator: DeeplinkNavigator,
) : ViewModel() {
    val stateHolder = PlayerStateRegistry(savedState.get<HashMap<String, SavedPlayerState>>(STATE_KEY))

    var wasPayloadHandled: Boolean by SavedStateProperty(savedState, false)

    /** Opens the full-screen player's navigation on the main graph with its arguments. */
    fun open(request: NavigationAction, animated: Boolean) {
        navigator.open(request)
    }

    /** Leaves the full-screen player: back on the main graph. */
    fun dismiss() {
        navigator.navigateBack()
    }

    private companion object {
        const val STATE_KEY = "state_holder_key"
    }
}

fun SavedStateHandle.save(value: Any?, key: String) = set(key, value)
