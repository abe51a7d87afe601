/*
 * Koin definition lambda: each invoke looks up EventTracker2 in the given scope and returns a
 * newly constructed StandingsTracking around it.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds StandingsTracking from the unqualified EventTracker2 binding; params is not read.
 */
class StandingsTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, StandingsTracking> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): StandingsTracking {
		// Failures in resolution or in the cast surface as exceptions from invoke.
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: StandingsTracking = StandingsTracking(eventTracker)
		return result
	}
}
