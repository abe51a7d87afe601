/*
 * Produces a NavigationTarget for a given string key.
 */
package unnamed

interface KeyedSourceFactory {

    fun create(key: String): NavigationTarget
}
