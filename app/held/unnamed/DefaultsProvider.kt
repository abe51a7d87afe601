/*
 * Marks a provider of HTTP headers; the empty companion object allows extensions on it.
 */
package unnamed

interface DefaultsProvider : HttpHeaders {
    companion object
}
