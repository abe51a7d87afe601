/*
 * Each get asks the module for an authorization data source built from the service the other
 * provider currently returns.
 */
package unnamed

class AuthServiceProvider(
    @JvmField val module: PackingUtils,
    @JvmField val authorizationProvider: Provider<AuthorizationService>,
) : Provider<AuthorizationRemoteDataSource> {
    override fun get() = module.provideAuthService(authorizationProvider.get())

}
