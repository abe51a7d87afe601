/*
 * IdProvider that hands out one stable analytics id.
 */
package unnamed

class AnalyticsIdProvider constructor(
    prefs: KeyValueStore,
    supplier: () -> String,
    logger: Logger,
) : IdProvider {

    /**
     * Resolved once at construction: a stored id wins, otherwise supplier creates one and it is
     * saved under the same key so later instances reuse it.
     */
    private val analyticsId: String = prefs.getString("AnalyticsIdProvider") ?: run {
        supplier().also {
            prefs.putString("AnalyticsIdProvider", it)
        }
    }

    override fun get(): String {
        return analyticsId
    }
}
