/*
 * Koin factory function returning a new AlwaysEnabledFlag on each call, ignoring both the scope
 * and the parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewStateFactory : Function2<Scope, ParametersHolder, AlwaysEnabledFlag> {
    override fun invoke(
        factoryContext: Scope,
        context: ParametersHolder
    ): AlwaysEnabledFlag = AlwaysEnabledFlag()
}
