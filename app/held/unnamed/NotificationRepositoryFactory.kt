/*
 * Koin definition lambda: each invoke resolves EventTracker2 from the scope it receives and wraps
 * it in a new NotificationRepository.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds NotificationRepository from the unqualified EventTracker2 binding; definition parameters
 * go unused.
 */
class NotificationRepositoryFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, NotificationRepository> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): NotificationRepository {
		// Failures in the Koin lookup propagate, and an instance that is not an EventTracker2
		// fails the cast with ClassCastException.
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: NotificationRepository = NotificationRepository(eventTracker)
		return result
	}
}
