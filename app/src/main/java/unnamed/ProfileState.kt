package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Holds its collaborators and a dirty flag that starts as false.
 */
class ProfileState(
    val remoteConfig: RemoteConfig,
    val scope: CoroutineScope,
    val analytics: Logger2,
    private val eventBus: EventBus,
) {

    var dirty: Boolean = false
        private set

    /** BottomNav's one refresh per start: marks the profile dirty so that it runs once. */
    suspend fun refresh() {
        dirty = true
    }
}
