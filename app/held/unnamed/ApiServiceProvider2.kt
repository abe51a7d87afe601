/*
 * Provider that creates ApiService from the Retrofit given by retrofitProvider and passes it
 * through ProviderPreconditions.checkNotNullFromProvides before returning it.
 */
package unnamed

class ApiServiceProvider2(
    val module: PlaceholderState,
    val retrofitProvider: Provider<Retrofit>
) : Provider<ApiService> {
    override fun get(): ApiService {
        val retrofit = retrofitProvider.get()
        val service = retrofit.create(ApiService::class.java)
        ProviderPreconditions.checkNotNullFromProvides(service)
        
        return service
    }
}
