/*
 * Koin factory that builds a CartSource by resolving each of its five dependencies from the given
 * scope. The passed parameters are ignored.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TeamPageModuleFactory : Function2<Scope, ParametersHolder, CartSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CartSource {
        // Each get uses no qualifier and no parameters, so resolution fails if the scope has no
        // matching definition for that type.
        return CartSource(
            getProvider = p1.get<PasswordResetViewModel>(null, null),
            timeSource = p1.get<LocaleSource>(null, null),
            repository = p1.get(null, null),
            currencyFlow = p1.get<AdStore>(null, null),
            dispatchers = p1.get(null, null),
        )
    }
}
