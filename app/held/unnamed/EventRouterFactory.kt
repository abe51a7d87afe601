/*
 * Koin factory that builds an EventRouter from the scope's CompositionKey and PlayerBridge,
 * ignoring injection parameters.
 */
package unnamed

import org.koin.core.scope.Scope
class EventRouterFactory: (Scope, InjectionParameters) -> EventRouter {

    override fun invoke(scope: Scope, parameters: InjectionParameters): EventRouter = EventRouter(
        compositionKey = scope.get(null, CompositionKey::class, null),
        playerBridge = scope.get(null, PlayerBridge::class, null)
    )
}
