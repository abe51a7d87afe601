/*
 * Koin definition lambda: each call looks up the scope's EventTracker2 and wraps it in a new
 * AdTracking.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds AdTracking from the EventTracker2 in scope; params stays unused.
 */
class AdTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, AdTracking> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): AdTracking {
		// The null qualifier and null parameters select the unqualified binding, and a result that
		// is not an EventTracker2 throws ClassCastException.
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: AdTracking = AdTracking(eventTracker)
		return result
	}
}
