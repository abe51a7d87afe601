package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds MatchTracking from the unqualified EventTracker2 binding; definition parameters go
 * unused.
 */
class MatchTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, MatchTracking> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): MatchTracking {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: MatchTracking = MatchTracking(eventTracker)
		return result
	}
}
