/*
 * Koin factory lambda: resolves GetTopSearchResults from the scope, discards it, and returns a new
 * PlaceholderImpl per call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class FactoryDefinition(arity: Int) : LambdaImpl(arity), (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        scope.resolve<GetTopSearchResults>(null, GetTopSearchResults::class, null)
        return PlaceholderImpl()
    }
}
