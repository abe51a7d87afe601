/*
 * Koin factory that resolves five unqualified dependencies from the scope and passes them to
 * PlayerBridge by position, so their order must match its constructor.
 */
package unnamed

import org.koin.core.scope.Scope
class PlayerBridgeFactory: (Scope, InjectionParameters) -> PlayerBridge {

    override fun invoke(scope: Scope, parameters: InjectionParameters) = PlayerBridge(
        scope.get(null, KeyedSourceFactory::class, null),
        scope.get(null, CompositionKey::class, null),
        scope.get(null, LinkHandler::class, null),
        scope.get(null, SectionModel::class, null),
        scope.get(null, MatchLoader::class, null)
    )
}
