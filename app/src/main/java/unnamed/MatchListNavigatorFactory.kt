package unnamed


/**
 * Builds MatchListNavigator from the unqualified EventTracker2 binding; definition parameters go
 * unused.
 */
class MatchListNavigatorFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, MatchListNavigator> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): MatchListNavigator {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: MatchListNavigator = MatchListNavigator(eventTracker)
		return result
	}
}
