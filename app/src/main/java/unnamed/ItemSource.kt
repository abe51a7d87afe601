/*
 * Supplies a list of Route items on each get call.
 */
package unnamed

interface ItemSource {
    fun get(): List<Route>
}
