/*
 * Each get call builds a new UserRemoteDataSource around an AuthorizationService freshly taken
 * from the injected provider.
 */
package unnamed

class AuthorizedServiceProvider(
    val module: PackingUtils,
    val authorizationServiceProvider: InstanceProvider<AuthorizationService>,
) : InstanceProvider<UserRemoteDataSource> {
    override fun get(): UserRemoteDataSource {
        val authorizationService: AuthorizationService = authorizationServiceProvider.get()
        return UserRemoteDataSource(authorizationService)
    }
}
