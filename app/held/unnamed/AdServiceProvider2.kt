/*
 * Provider that, on each get, takes an AdService from adServiceSource and wraps it in a new
 * AdConfigRepository.
 */
package unnamed

class AdServiceProvider2(
    val module: AdModule,
    val adServiceSource: Provider<AdService>
) : Provider<AdConfigRepository> {
    override fun get(): AdConfigRepository {
        val adService = adServiceSource.get()
        
        return AdConfigRepository(adService)
    }
}
