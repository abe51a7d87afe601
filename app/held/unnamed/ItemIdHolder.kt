/*
 * Wraps one AnalyticsId fixed at construction and returns it unchanged.
 */
package unnamed

internal class ItemIdHolder(private val id: AnalyticsId) {
    fun getIdentifier(): AnalyticsId {
        return id
    }
}
