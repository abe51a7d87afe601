/*
 * Koin definition lambda that returns a new SettingsHolder around the scope's unqualified
 * EventTracker2 binding; the parameters holder goes unused.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SettingsHolderFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, SettingsHolder> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): SettingsHolder {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: SettingsHolder = SettingsHolder(eventTracker)
		return result
	}
}
