/*
 * Supplies a string-to-string header map each time get is called.
 */
package unnamed

internal fun interface HeadersProvider {
    fun get(): Map<String, String>
}
