/*
 * Koin factory lambda that ignores its parameters and wraps a dependency resolved from the scope
 * in a DependencyHolder.
 */
package unnamed

import org.koin.core.scope.Scope
class ProviderFactory3(arity: Int) : LambdaBase(arity),
    Function2<Scope, ParametersHolder, DependencyHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): DependencyHolder {
        return DependencyHolder(scope.get())
    }

}
