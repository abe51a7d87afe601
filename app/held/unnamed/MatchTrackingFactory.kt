/*
 * Koin definition lambda: invoke obtains EventTracker2 from the supplied scope and returns a new
 * MatchTracking constructed around it.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds MatchTracking from the unqualified EventTracker2 binding; definition parameters go
 * unused.
 */
class MatchTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, MatchTracking> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): MatchTracking {
		// The cast throws ClassCastException when the bound instance is not an EventTracker2.
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: MatchTracking = MatchTracking(eventTracker)
		return result
	}
}
