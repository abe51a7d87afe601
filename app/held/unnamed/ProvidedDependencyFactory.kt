/*
 * A Koin definition lambda that returns a new ProvidedDependency on every invocation and ignores
 * both its scope and its parameters.
 */
package unnamed

import org.koin.core.scope.Scope
internal class ProvidedDependencyFactory(arity: Int) : LambdaBase(arity),
    Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) = ProvidedDependency()
}
