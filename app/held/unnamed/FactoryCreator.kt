/*
 * Koin definition that builds a new FactoryProduct on every call, ignoring scope and parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class FactoryCreator : (Scope, ParametersHolder) -> FactoryProduct {
    override fun invoke(receiver: Scope, context: ParametersHolder): FactoryProduct {
        return FactoryProduct()
    }
}
