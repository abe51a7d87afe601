/*
 * Koin factory function producing CompetitionTracking: every invoke resolves EventTracker2 from
 * the given scope and constructs a new instance with it.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CompetitionTracking from the EventTracker2 in scope; params is not read.
 */
class CompetitionTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, CompetitionTracking> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): CompetitionTracking {
		// With a null qualifier and null parameters, only the unqualified EventTracker2 binding is
		// looked up.
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: CompetitionTracking = CompetitionTracking(eventTracker)
		return result
	}
}
