package unnamed


/**
 * Builds AnalyticsTracker from the EventTracker2 in scope; params is not read.
 */
class AnalyticsTrackerFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, AnalyticsTracker> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): AnalyticsTracker {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: AnalyticsTracker = AnalyticsTracker(eventTracker)
		return result
	}
}
