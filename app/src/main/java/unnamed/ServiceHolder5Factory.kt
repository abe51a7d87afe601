/*
 * Koin definition lambda that returns a new ServiceHolder5 around the scope's unqualified
 * EventTracker2 binding; the parameters holder goes unused.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceHolder5Factory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, ServiceHolder5> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): ServiceHolder5 {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: ServiceHolder5 = ServiceHolder5(eventTracker)
		return result
	}
}
