/*
 * Koin factory that builds a TimedFlowProvider from two parts: a StateHolder resolved using the
 * call's parameters, and an ErrorHandler taken from the scope.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
internal object ViewModelDefinition2 : (Scope, ParametersHolder) -> TimedFlowProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimedFlowProvider {
        val stateHolder = scope.get(null,
            FactoryKeys.key(scope, "\$this\$factory", parameters, "it", StateHolder::class.java),
            null) as StateHolder
        val errorHandler = scope.get(null, ErrorHandler::class, null) as ErrorHandler
        return TimedFlowProvider(stateHolder, errorHandler)
    }
}
