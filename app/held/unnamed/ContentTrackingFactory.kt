/*
 * Koin definition lambda: invoke resolves EventTracker2 from the scope passed in and returns a new
 * ContentTracking holding it.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ContentTracking from the unqualified EventTracker2 binding; params is not read.
 */
class ContentTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, ContentTracking> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): ContentTracking {
		// If resolution or the cast fails, invoke ends with an exception, so no ContentTracking is
		// returned.
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: ContentTracking = ContentTracking(eventTracker)
		return result
	}
}
