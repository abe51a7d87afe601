/*
 * Koin definition lambda that returns a new NewsTracking on each call, built from the
 * EventTracker2 that the given scope resolves.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds NewsTracking from the EventTracker2 in scope; params stays unused.
 */
class NewsTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, NewsTracking> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): NewsTracking {
		// If scope.get throws, no NewsTracking is created.
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: NewsTracking = NewsTracking(eventTracker)
		return result
	}
}
