package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds HomeTracking from the unqualified EventTracker2 binding; params stays unused.
 */
class HomeTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, HomeTracking> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): HomeTracking {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: HomeTracking = HomeTracking(eventTracker)
		return result
	}
}
