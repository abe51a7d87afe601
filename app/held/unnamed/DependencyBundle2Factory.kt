/*
 * Koin definition lambda that builds a DependencyBundle2 from the scope's EventTracker2 and
 * AnalyticsTracker bindings; params is never read.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DependencyBundle2Factory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, DependencyBundle2> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): DependencyBundle2 {
		val eventTracker = scope.get(null, EventTracker2::class, null)
		val analyticsTracker: AnalyticsTracker = scope.get(null, AnalyticsTracker::class, null) as AnalyticsTracker
		// EventTracker2 is cast only here, after the AnalyticsTracker lookup has already run.
		val result: DependencyBundle2 = DependencyBundle2(eventTracker as EventTracker2, analyticsTracker)
		return result
	}
}
