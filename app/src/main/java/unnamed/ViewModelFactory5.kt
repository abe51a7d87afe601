/*
 * Koin factory that builds ContentHolder6 with one dependency resolved from the scope; the
 * parameters are ignored.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactory5 : (Scope, ParametersHolder) -> ContentHolder6 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentHolder6 =
        ContentHolder6(scope.get())
}
