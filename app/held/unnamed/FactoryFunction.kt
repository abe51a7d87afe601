/*
 * Ignores its Koin scope and parameters; each invoke builds a new ItemMapper.
 */
package unnamed

import org.koin.core.scope.Scope
internal class FactoryFunction(arity: Int) :
    Lambda(arity = arity),
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return ItemMapper()
    }
}
