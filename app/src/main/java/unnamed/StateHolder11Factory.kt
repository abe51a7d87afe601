/*
 * Koin definition lambda that returns a new StateHolder11 around the scope's unqualified
 * EventTracker2 binding; the parameters holder goes unused.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StateHolder11Factory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, StateHolder11> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): StateHolder11 {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: StateHolder11 = StateHolder11(eventTracker)
		return result
	}
}
