package unnamed

import kotlinx.coroutines.flow.first

class DeeplinkAndConfigBasedPrimaryTabInitializationAborter(
    private val dispatchers: AppDispatchers,
    private val featureFlags: RemoteConfig,
    private val selectedTab: SectionModel
) :
    PrimaryTabInitializationAborter {
    private var hasAborted = false

    /**
     * Determines if tab-specific initialization should be aborted for provided [route].
     * Abort only happens on the first eligible call.
     */
    override suspend fun shouldAbortInitialization(route: Route): Boolean {
        // Cheap checks run first, so ineligible routes never collect the flow.
        if (
            !featureFlags.primaryTabsEnabled ||
            route != selectedTab.footer.value ||
            hasAborted
        ) return false

        // Suspends until the flow emits its first value; a false result leaves hasAborted unset,
        // so a later call for the same route can still abort.
        val shouldAbort = AbortInitializationFlow(dispatchers.initializedFlow).first()
        if (shouldAbort) {
            hasAborted = true
        }

        return shouldAbort
    }
}
