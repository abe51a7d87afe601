/*
 * Koin definition lambda: each invoke resolves EventTracker2 from the provided scope and
 * constructs a fresh HomeTracking from it.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds HomeTracking from the unqualified EventTracker2 binding; params stays unused.
 */
class HomeTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, HomeTracking> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): HomeTracking {
		// A binding of a different type fails here with ClassCastException.
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: HomeTracking = HomeTracking(eventTracker)
		return result
	}
}
