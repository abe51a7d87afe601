/*
 * Koin definition lambda that returns a new ScopeHolder around the scope's unqualified
 * EventTracker2 binding; the parameters holder goes unused.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScopeHolderFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, ScopeHolder> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): ScopeHolder {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: ScopeHolder = ScopeHolder(eventTracker)
		return result
	}
}
