package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds AdTracking from the EventTracker2 in scope; params stays unused.
 */
class AdTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, AdTracking> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): AdTracking {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: AdTracking = AdTracking(eventTracker)
		return result
	}
}
