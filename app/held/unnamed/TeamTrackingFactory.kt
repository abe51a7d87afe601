/*
 * Koin definition lambda that builds one TeamTracking per call around the EventTracker2 resolved
 * from the supplied scope.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds TeamTracking from the EventTracker2 in scope; params stays unused.
 */
class TeamTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, TeamTracking> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): TeamTracking {
		// A binding of another type throws ClassCastException here, before TeamTracking is built.
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: TeamTracking = TeamTracking(eventTracker)
		return result
	}
}
