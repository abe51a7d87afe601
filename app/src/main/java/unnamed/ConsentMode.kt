package unnamed

/**
 * Google consent mode, the app's consent listener: ConsentManager hands it each consent choice, the
 * status of each consent type. ConsentUpdater implements it (under its other name, ConsentListener)
 * and applies the choice to Firebase Analytics.
 */
interface ConsentMode {
    enum class Type { AnalyticsStorage, AdStorage, AdPersonalization, AdUserData }

    enum class Status { Granted, Denied }

    fun update(update: Map<Type, Status>)
}
