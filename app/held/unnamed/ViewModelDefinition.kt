/*
 * Koin factory definition that resolves an InjectedService from the scope and parameters and wraps
 * it in a new ContextHolder4.
 */
package unnamed

import org.koin.core.scope.Scope
class ViewModelDefinition : (Scope, ParametersHolder) -> ContextHolder4 {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ContextHolder4 {
        val service = scope.resolveInstance(null, ParamsTypeResolver.resolve(scope, "\$this\$factory", parametersHolder, "it", InjectedService::class.java), null) as InjectedService
        return ContextHolder4(service)
    }
}
