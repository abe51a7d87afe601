package unnamed

/**
 * Bundles five constructor-supplied dependencies as read-only properties.
 */
class ScreenDependencies3(
    val route: SearchRepository,
    val session: TeamItemMapper,
    val repository: ScreenDependencies4,
    val tracker: ConfigHolder4,
    val settings: CoroutineDispatchers,
)
