package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds CompetitionTracking from the EventTracker2 in scope; params is not read.
 */
class CompetitionTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, CompetitionTracking> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): CompetitionTracking {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: CompetitionTracking = CompetitionTracking(eventTracker)
		return result
	}
}
