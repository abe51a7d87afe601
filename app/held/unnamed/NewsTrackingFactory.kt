package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds NewsTracking from the EventTracker2 in scope; params stays unused.
 */
class NewsTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, NewsTracking> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): NewsTracking {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: NewsTracking = NewsTracking(eventTracker)
		return result
	}
}
