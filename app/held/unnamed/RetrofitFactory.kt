package unnamed

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitFactory(
    @JvmField
    val module: AppContextHolder,
    @JvmField
    val okHttpClient: Provider<OkHttpClient>,
    @JvmField
    val gsonConverterFactory: Provider<GsonConverterFactory>,
    @JvmField
    val coroutineCallAdapterFactory: Provider<DeferredCallAdapterFactory>,
    @JvmField
    val sharedPreferencesProvider: Provider<SharedPreferencesProvider>,
) : Provider<Retrofit> {

    /**
     * Each call fetches its dependencies and builds a new Retrofit instance.
     */
    override fun get(): Retrofit {
        val client = okHttpClient.get()
        val converterFactory = gsonConverterFactory.get()
        val deferredCallAdapterFactory = coroutineCallAdapterFactory.get()
        val spp = sharedPreferencesProvider.get()
        // Relative endpoint paths resolve against this base URL, which Retrofit requires to end
        // with a slash.
        return Retrofit.Builder()
            .baseUrl("https://mobile-gw.spot.im/")
            .addCallAdapterFactory(deferredCallAdapterFactory)
            .addConverterFactory(converterFactory)
            .client(client)
            .build()
    }
}
