/*
 * A factory lambda for dependency injection: each call resolves a ServiceDependency from the given
 * scope and parameters, then wraps it in a new FactoryService.
 */
package unnamed

class ServiceFactory(arity: Int) : BaseLambda(arity), Function2<DiScope, DiParameters, FactoryService> {
    override fun invoke(scope: DiScope, params: DiParameters): FactoryService {
        val dependency = scope.get<ServiceDependency>(
            null,
            dependencyClass(scope, "\$this\$factory", params, "it", ServiceDependency::class.java),
            null,
        )
        return FactoryService(dependency)
    }
}
