/*
 * Declares a suspending fetch of a string by root URL and ID.
 */
package unnamed

interface StringFetcher {
    suspend fun fetch(rootUrl: String, id: String): String
}
