/*
 * Koin definition lambda: each invocation returns a new GbLocaleProvider and ignores the given
 * scope and parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class ObjectFactory(arity: Int) : FunctionBase(arity), (Scope, ParametersHolder) -> GbLocaleProvider {
    override fun invoke(p1: Scope, p2: ParametersHolder): GbLocaleProvider = GbLocaleProvider()
}
