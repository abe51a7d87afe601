package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds SearchTracking from the EventTracker2 in scope; definition parameters go unused.
 */
class SearchTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, SearchTracking> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): SearchTracking {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: SearchTracking = SearchTracking(eventTracker)
		return result
	}
}
