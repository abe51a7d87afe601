package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds NotificationRepository from the unqualified EventTracker2 binding; definition parameters
 * go unused.
 */
class NotificationRepositoryFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, NotificationRepository> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): NotificationRepository {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: NotificationRepository = NotificationRepository(eventTracker)
		return result
	}
}
