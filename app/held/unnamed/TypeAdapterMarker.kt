/*
 * Declares a marker interface that only extends PageDataSource and adds no members.
 */
package unnamed

interface TypeAdapterMarker : PageDataSource
