/*
 * Koin definition lambda that returns a new Holder around the scope's unqualified EventTracker2
 * binding; the parameters holder goes unused.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HolderFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, Holder> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): Holder {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: Holder = Holder(eventTracker)
		return result
	}
}
