package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds AppTracking from the EventTracker2 in scope; params stays unused.
 */
class AppTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, AppTracking> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): AppTracking {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: AppTracking = AppTracking(eventTracker)
		return result
	}
}
