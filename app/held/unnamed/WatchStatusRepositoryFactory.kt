/*
 * Koin definition lambda that resolves the unqualified EventTracker2 binding from the scope, casts
 * it and passes it to a new WatchStatusRepository; params is never read.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WatchStatusRepositoryFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, WatchStatusRepository> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): WatchStatusRepository {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: WatchStatusRepository = WatchStatusRepository(eventTracker)
		return result
	}
}
