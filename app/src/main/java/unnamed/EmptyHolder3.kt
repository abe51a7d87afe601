/*
 * Declares a stateless singleton object with no members.
 */
package unnamed

internal object EmptyHolder3
