/*
 * Koin definition lambda: invoke resolves WorkerComponent from the given scope and returns a new
 * SourceHolder2 built on it.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Depends on WorkerComponent rather than EventTracker2; definition parameters go unused.
 */
class SourceHolder2Factory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, SourceHolder2> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): SourceHolder2 {
		// An unregistered WorkerComponent, or a binding of another type, makes invoke throw before
		// construction.
		val workerComponent: WorkerComponent = scope.get(null, WorkerComponent::class, null) as WorkerComponent
		val result: SourceHolder2 = SourceHolder2(workerComponent)
		return result
	}
}
