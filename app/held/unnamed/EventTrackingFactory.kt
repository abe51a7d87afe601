package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds EventTracking from the EventTracker2 in scope; params is not read.
 */
class EventTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, EventTracking> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): EventTracking {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: EventTracking = EventTracking(eventTracker)
		return result
	}
}
