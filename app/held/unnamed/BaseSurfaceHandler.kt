/*
 * Defines the abstract handler a surface implementation must supply: setting content on a
 * CompositionHolder, registering, unregistering and invalidating holders, callbacks for route
 * removal and release, three collects-info flags, a hash key and the CoroutineContext used for
 * effects.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal abstract class BaseSurfaceHandler {
    abstract fun setContent(holder: CompositionHolder, content: ComposableContent)
    abstract fun onRouteRemoved(routeConfig: RouteConfig)
    abstract fun collectsParameterInfo(): Boolean
    abstract fun collectsSourceInfo(): Boolean
    abstract fun collectsCallInfo(): Boolean
    abstract fun hashKey(): Int
    abstract fun effectContext(): CoroutineContext
    abstract fun invalidateHolder(holder: CompositionHolder)
    abstract fun onRouteReleased(routeConfig: RouteConfig, value: WrappedValue)
    abstract fun registerHolder(holder: CompositionHolder)
    abstract fun unregisterHolder(holder: CompositionHolder)

    /**
     * These optional hooks do nothing by default. config() falls back to
     * DefaultsHolder.defaultConfig, and resolveRoute() returns null.
     */
    open fun onComposeEnd() {}
    open fun config(): SurfaceConfig = DefaultsHolder.defaultConfig
    open fun onComposeStart() {}
    open fun resolveRoute(routeConfig: RouteConfig): WrappedValue? = null
    open fun recordInspection(set: Set<Any>) {}
    open fun attachComposer(en: ComposerHandle) {}
    open fun onRemoved() {}
    open fun detachComposer(en: ComposerHandle) {}
}
