/*
 * Koin definition lambda that wraps the scope's unqualified EventTracker2 binding in a new
 * ValueHolder; the params argument is never read.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ValueHolderFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, ValueHolder> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): ValueHolder {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: ValueHolder = ValueHolder(eventTracker)
		return result
	}
}
