/*
 * Groups the values describing one route; only the scope pairs can be reassigned.
 */
package unnamed

class RouteConfig(
    val key: RouteKey<Any?>,
    val value: Any?,
    val spec: RouteSpec,
    val storage: IntMapStorage,
    val location: LocationHolder,
    var scopes: List<Pair<RouteScope, Any?>>,
    val density: RouteDensity
)
