package unnamed

import kotlin.jvm.internal.Lambda as LambdaBase
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import org.koin.core.scope.Scope as Scope2

/**
 * Builds ServiceHolder from the unqualified EventTracker binding; params is not read.
 */
class ServiceHolderFactory(arity: Int) : LambdaBase<ServiceHolder>(arity), Function2<Scope2, DefinitionParams, ServiceHolder> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): ServiceHolder {
		val eventTracker: EventTracker = scope.get<Any>(EventTracker::class, null, null) as EventTracker
		val result: ServiceHolder = ServiceHolder(eventTracker)
		return result
	}
}
