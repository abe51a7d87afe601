/*
 * Builds an EmailLoginViewModel as a Koin definition, taking every dependency from the scope it is
 * given.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
/**
 * Resolves all six EmailLoginViewModel arguments from p1 through get().
 */
class ViewModelInitializer: (Scope, ParametersHolder) -> EmailLoginViewModel {
    /**
     * Each get() infers its type from the constructor parameter at that position, so reordering
     * those parameters changes what is resolved.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): EmailLoginViewModel =
            EmailLoginViewModel(
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get()
            )
}
