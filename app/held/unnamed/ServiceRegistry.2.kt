/*
 * Groups the app's shared services: three passed-in dependencies plus five created on
 * construction, the settings repository reading through the preference store.
 */
package unnamed

class ServiceRegistry(
    val backendClient: BackendClient,
    val preferenceStore: PreferenceStore,
    val appInfo: AppInfo,
) {
    val settingsRepository = SettingsRepository(PreferenceSource(preferenceStore))
    val resultCache = ResultCache()
    val callbackRegistry = CallbackRegistry()
    val subscriptionTracker = SubscriptionTracker()
    val consentState = ConsentState()
}
