package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ServiceHolder from the unqualified EventTracker binding; params is not read.
 */
class ServiceHolderFactory(arity: Int) : Lambda<ServiceHolder>(arity), Function2<Scope, ParametersHolder, ServiceHolder> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): ServiceHolder {
		val eventTracker: EventTracker = scope.get<Any>(EventTracker::class, null, null) as EventTracker
		val result: ServiceHolder = ServiceHolder(eventTracker)
		return result
	}
}
