/*
 * Koin factory creating a BetMarketMapper whose only dependency, MonetizationStatus, is resolved
 * from the scope each time the definition runs.
 */
package unnamed

import org.koin.core.scope.Scope
internal class AltCacheWrapperFactory : Function2<Scope, ParametersHolder, BetMarketMapper> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): BetMarketMapper {
        return BetMarketMapper(
            status = scope.get(
                null,
                MonetizationStatus::class,
                null
            ) as MonetizationStatus
        )
    }
}
