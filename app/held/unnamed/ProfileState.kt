package unnamed

/**
 * Holds its collaborators and a dirty flag that starts as false.
 */
class ProfileState(
    private val remoteConfig: RemoteConfig,
    private val navigator: CoroutineScopeHolder3,
    private val analytics: Logger2,
    private val eventBus: EventBus,
) {

    private var dirty: Boolean = false
}
