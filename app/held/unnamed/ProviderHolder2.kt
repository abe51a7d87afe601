/*
 * Singleton object implementing Marker, with no members or state of its own.
 */
package unnamed

object ProviderHolder2 : Marker
