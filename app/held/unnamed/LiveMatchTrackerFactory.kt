package unnamed

class LiveMatchTrackerFactory: (Scope2, InjectionParameters) -> LiveMatchTracker {
    /**
     * Both dependencies are resolved without a qualifier. The passed parameters are ignored.
     */
    override fun invoke(scope: Scope2, parameters: InjectionParameters): LiveMatchTracker = LiveMatchTracker(
        analytics = scope.get(null, AnalyticsTracker::class, null),
        matchLoader = scope.get(null, MatchLoader::class, null)
    )
}
