/*
 * Koin definition lambda that returns a new StateHolder10 around the scope's unqualified
 * EventTracker2 binding; the parameters holder goes unused.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StateHolder10Factory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, StateHolder10> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): StateHolder10 {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: StateHolder10 = StateHolder10(eventTracker)
		return result
	}
}
