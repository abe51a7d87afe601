/*
 * Koin definition lambda that ignores scope and parameters and returns a new ConsentSharedState on
 * each call.
 */
package unnamed

import unnamed.ConsentSharedState as ConsentState
import org.koin.core.scope.Scope

class ConsentStateFactory : Function2<Scope, ParametersHolder, ConsentState> {
    override fun invoke(scope: Scope, params: ParametersHolder) = ConsentState()
}
