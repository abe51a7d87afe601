/*
 * Builds an AdsRepository on each get call by taking the remote, local and session-timeout
 * dependencies from their providers and passing them to the module.
 */
package unnamed

class AdsDataSourceProvider(
    private val module: LayoutBoundsUtil,
    private val adsRemoteSource: Provider<AdConfigRepository>,
    private val adsLocalSource: Provider<AdConfigCache>,
    private val configTimeHandler: Provider<SessionTimeoutConfig>
) : Provider<AdsRepository> {
    override fun get(): AdsRepository {
        return module.provideAdsRepository(
            adsRemoteSource.get(),
            adsLocalSource.get(),
            configTimeHandler.get()
        )
    }
}
