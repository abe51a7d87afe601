package unnamed


/**
 * Depends on WorkerComponent rather than EventTracker2; definition parameters go unused.
 */
class SourceHolder2Factory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, SourceHolder2> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): SourceHolder2 {
		val workerComponent: WorkerComponent = scope.get(null, WorkerComponent::class, null) as WorkerComponent
		val result: SourceHolder2 = SourceHolder2(workerComponent)
		return result
	}
}
