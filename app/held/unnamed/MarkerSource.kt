/*
 * A PageDataSource subtype with no members of its own.
 */
package unnamed

interface MarkerSource : PageDataSource
