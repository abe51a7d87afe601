package unnamed

internal class AltCacheWrapperFactory : Function2<Scope2, ParametersHolder, BetMarketMapper> {
    override fun invoke(
        scope: Scope2,
        it: ParametersHolder
    ): BetMarketMapper {
        // Parameters are ignored; each call builds a new BetMarketMapper with the scope's
        // MonetizationStatus.
        return BetMarketMapper(
            status = scope.get(
                null,
                MonetizationStatus::class,
                null
            ) as MonetizationStatus
        )
    }
}
