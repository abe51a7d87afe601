/*
 * Koin definition lambda that wraps the scope's unqualified EventTracker2 binding in a new
 * MatchListNavigator; the params argument is never read.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MatchListNavigatorFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, MatchListNavigator> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): MatchListNavigator {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: MatchListNavigator = MatchListNavigator(eventTracker)
		return result
	}
}
