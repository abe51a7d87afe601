/*
 * Exposes one method returning an ad ID string that may be null.
 */
package unnamed

interface AdIdProvider {
    fun getAdId(): String?
}
