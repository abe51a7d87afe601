/*
 * Koin definition that ignores its scope and parameters and builds a new ProviderDomains on every
 * call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
public class FactoryCreator2(arity: Int) : FunctionLambda(arity), (DefinitionScope, ParametersHolder) -> Any? {
    override fun invoke(scope: DefinitionScope, params: ParametersHolder): Any? = ProviderDomains()
}
