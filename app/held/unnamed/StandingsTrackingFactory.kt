package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds StandingsTracking from the unqualified EventTracker2 binding; params is not read.
 */
class StandingsTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, StandingsTracking> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): StandingsTracking {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: StandingsTracking = StandingsTracking(eventTracker)
		return result
	}
}
