package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds TeamTracking from the EventTracker2 in scope; params stays unused.
 */
class TeamTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, TeamTracking> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): TeamTracking {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: TeamTracking = TeamTracking(eventTracker)
		return result
	}
}
