/*
 * Koin factory function that returns a new ProvidedService on each invocation.
 */
package unnamed

import org.koin.core.scope.Scope
class DependencyFactory3 : (Scope, ParametersHolder) -> Any {
    override fun invoke(event: Scope, parameters: ParametersHolder): ProvidedService {
        return ProvidedService(
        )
    }
}
