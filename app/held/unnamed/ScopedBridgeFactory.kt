package unnamed

internal class ScopedBridgeFactory : Function2<Scope2, ParametersHolder, LegalLinksProvider> {
    override fun invoke(
        scope: Scope2,
        it: ParametersHolder
    ): LegalLinksProvider {
        // Parameters are ignored; each call builds a fresh LegalLinksProvider around the scope's
        // Api.
        return LegalLinksProvider(
            api = scope.get(
                null,
                Api::class,
                null
            ) as Api
        )
    }
}
