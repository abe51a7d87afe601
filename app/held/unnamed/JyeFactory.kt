/*
 * Koin factory body that returns a new CompositeResolver on each call and ignores both the scope
 * and the parameters.
 */
package unnamed

import org.koin.core.scope.Scope
class CompositeResolverFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        context: Scope,
        params: ParametersHolder,
    ): Any {
        return CompositeResolver()
    }
}
