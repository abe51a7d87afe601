package unnamed

class PlayerBridgeFactory: (Scope2, InjectionParameters) -> PlayerBridge {

    /**
     * The arguments are positional, so their order must match PlayerBridge's constructor. Each one
     * is resolved without a qualifier.
     */
    override fun invoke(scope: Scope2, parameters: InjectionParameters) = PlayerBridge(
        scope.get(null, KeyedSourceFactory::class, null),
        scope.get(null, CompositionKey::class, null),
        scope.get(null, LinkHandler::class, null),
        scope.get(null, SectionModel::class, null),
        scope.get(null, MatchLoader::class, null)
    )
}
