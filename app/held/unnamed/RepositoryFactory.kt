/*
 * Provider that builds a ConfigRepository on every get() call. It fetches the local, remote and
 * config sources from their own providers in that order and passes them to the constructor in the
 * same order.
 */
package unnamed

internal class RepositoryFactory(
    private val environment: ProviderModule,
    private val localSource: Provider<ConfigProvider2>,
    private val remoteSource: Provider<ConfigRemoteDataSource>,
    private val configSource: Provider<SessionTimeoutConfig>,
) : Provider<ConfigRepository> {
    override fun get(): ConfigRepository {
        val localDataSource: ConfigProvider2 = this.localSource.get()
        val remoteDataSource = remoteSource.get()
        val configValidationTimeHandler = configSource.get()
        return ConfigRepository(localDataSource, remoteDataSource, configValidationTimeHandler)
    }
}
