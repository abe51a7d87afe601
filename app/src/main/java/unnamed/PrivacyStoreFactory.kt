/*
 * Koin factory definition building a new PrivacyStore from the scope's DateLabelFormatter on each
 * resolution, ignoring the passed parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PrivacyStoreFactory : (Scope, ParametersHolder) -> PrivacyStore {
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder
    ): PrivacyStore {
        return PrivacyStore(`$this$factory`.get<DateLabelFormatter>())
    }
}
