/*
 * Koin definition lambda that resolves PreferencesStore from the scope, with no qualifier or
 * parameters, and wraps it in a new PreferencesService.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class ServiceFactoryLambda2(i: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val straw = scope.get(null, PreferencesStore::class, null)
        return PreferencesService(straw as PreferencesStore)
    }
}
