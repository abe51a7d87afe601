/*
 * Builds a new SharedPreferencesStore on every get call, wrapping the UserSession that the
 * injected provider returns at that moment.
 */
package unnamed

class SharedPreferencesStoreProvider(
        val preferencesModule: StateFactory3,
        val sharedPreferencesProvider: Provider<UserSession>
) : Provider<SharedPreferencesStore> {

    override fun get(): SharedPreferencesStore {
        val sharedPreferencesStore = sharedPreferencesProvider.get()

        return SharedPreferencesStore(sharedPreferencesStore)
    }
}
