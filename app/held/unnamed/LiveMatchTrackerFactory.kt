/*
 * Koin factory that builds a LiveMatchTracker from the scope's AnalyticsTracker and MatchLoader,
 * ignoring injection parameters.
 */
package unnamed

import org.koin.core.scope.Scope
class LiveMatchTrackerFactory: (Scope, InjectionParameters) -> LiveMatchTracker {
    override fun invoke(scope: Scope, parameters: InjectionParameters): LiveMatchTracker = LiveMatchTracker(
        analytics = scope.get(null, AnalyticsTracker::class, null),
        matchLoader = scope.get(null, MatchLoader::class, null)
    )
}
