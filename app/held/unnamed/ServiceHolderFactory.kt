package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds ServiceHolder from the unqualified EventTracker2 binding; params is not read.
 */
class ServiceHolderFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, ServiceHolder> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): ServiceHolder {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: ServiceHolder = ServiceHolder(eventTracker)
		return result
	}
}
