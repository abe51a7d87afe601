/*
 * Provider that, on each get, fetches the current UserSession from its provider and asks the
 * StateFactory3 module to build a UserSessionPreferencesStore from it.
 */
package unnamed

class PreferencesStoreProvider(
    private val module: StateFactory3,
    private val sharedPreferencesProvider: Provider<UserSession>
) : Provider<UserSessionPreferencesStore> {
    override fun get(): UserSessionPreferencesStore {
        val sharedPreferences = sharedPreferencesProvider.get()
        return module.provideUserSessionKeyValueStore(sharedPreferences)
    }
}
