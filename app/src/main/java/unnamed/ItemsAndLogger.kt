/*
 * Pairs app initializers with a logger and exposes the items through the read-only List type.
 */
package unnamed

internal class ItemsAndLogger(
    items: ArrayList<AppInitializer2>,
    val logger: Logger2,
) {
    val items: List<AppInitializer2> = items
}
