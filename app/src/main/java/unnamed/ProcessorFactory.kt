/*
 * Koin factory definition building a DataProcessor from the scope's CompositionKey, WalletStore
 * and PrivacyStore, in that constructor order; the passed parameters are ignored.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProcessorFactory : (Scope, ParametersHolder) -> DataProcessor {
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder
    ): DataProcessor {
        return DataProcessor(
            `$this$factory`.get<CompositionKey>(),
            `$this$factory`.get(WalletStore::class),
            `$this$factory`.get(PrivacyStore::class)
        )
    }
}
