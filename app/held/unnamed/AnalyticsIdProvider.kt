package unnamed

class AnalyticsIdProvider constructor(
    prefs: PreferencesStore,
    supplier: StringSupplier,
    logger: Logger,
) : IdProvider {

    /**
     * Read once at construction; a missing id is generated, stored, then reused.
     */
    private val analyticsId: String = prefs.findString("AnalyticsIdProvider") ?: run {
        supplier.get().also {
            prefs.putString("AnalyticsIdProvider", it)
        }
    }

    override fun get(): String {
        return analyticsId
    }
}
