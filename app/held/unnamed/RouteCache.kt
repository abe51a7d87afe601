/*
 * Keeps routes in a two-level concurrent map keyed by two strings.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

internal class RouteCache {
    val routes = ConcurrentHashMap<String, ConcurrentHashMap<String, RouteEntry>>()
}
