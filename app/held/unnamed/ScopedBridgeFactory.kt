/*
 * Koin factory creating a LegalLinksProvider from the scope's Api; both AggregateFactory and
 * PlaybackFactory resolve this provider.
 */
package unnamed

import org.koin.core.scope.Scope
internal class ScopedBridgeFactory : Function2<Scope, ParametersHolder, LegalLinksProvider> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): LegalLinksProvider {
        return LegalLinksProvider(
            api = scope.get(
                null,
                Api::class,
                null
            ) as Api
        )
    }
}
