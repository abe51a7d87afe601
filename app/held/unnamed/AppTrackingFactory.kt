/*
 * Koin definition lambda that builds one AppTracking per call from the EventTracker2 resolved in
 * the supplied scope.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds AppTracking from the EventTracker2 in scope; params stays unused.
 */
class AppTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, AppTracking> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): AppTracking {
		// If no EventTracker2 definition is found, scope.get throws before AppTracking is
		// constructed.
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: AppTracking = AppTracking(eventTracker)
		return result
	}
}
