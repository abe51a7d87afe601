package unnamed

internal class CacheWrapperFactory : Function2<Scope2, ParametersHolder, UiModelMapper> {
    override fun invoke(
        scope: Scope2,
        it: ParametersHolder
    ): UiModelMapper {
        // Parameters are ignored; each call builds a new UiModelMapper with the scope's
        // MonetizationStatus.
        return UiModelMapper(
            status = scope.get(
                null,
                MonetizationStatus::class,
                null
            ) as MonetizationStatus
        )
    }
}
