/*
 * Koin factory definition building a new WalletStore from the scope's DateLabelFormatter, ignoring
 * the passed parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class WalletStoreFactory : (Scope, ParametersHolder) -> WalletStore {
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder
    ): WalletStore {
        return WalletStore(`$this$factory`.get<DateLabelFormatter>())
    }
}
