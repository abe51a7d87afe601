package unnamed

/**
 * Supplies a [UserSession] built by [module] from the shared preferences provider.
 */
internal class SharedPrefsProvider(
    private val module: SessionModule,
    private val sharedPreferencesProvider: Provider<SharedPreferencesProvider>,
) : Provider<UserSession> {

    /**
     * Each call asks module for a UserSession; nothing is cached here.
     */
    override fun get(): UserSession {
        return module.provideUserSession(sharedPreferencesProvider.get())
    }
}
