/*
 * Builds a Retrofit instance on demand as a javax.inject Provider. Each get() call asks all four
 * injected providers for their values, then assembles a client with the coroutine call adapter and
 * the Gson converter. The base URL comes from a JVM system property when it is set, and otherwise
 * from a fixed gateway address.
 */
package unnamed

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactory(
    @JvmField
    val module: AppContextHolder,
    @JvmField
    val okHttpClient: Provider<OkHttpClient>,
    @JvmField
    val gsonConverterFactory: Provider<GsonConverterFactory>,
    @JvmField
    val coroutineCallAdapterFactory: Provider<CoroutineCallAdapterFactory>,
    @JvmField
    val sharedPreferencesProvider: Provider<SharedPreferencesProvider>,
) : Provider<Retrofit> {

    override fun get(): Retrofit {
        val client = okHttpClient.get()
        val converterFactory = gsonConverterFactory.get()
        val deferredCallAdapterFactory = coroutineCallAdapterFactory.get()
        val spp = sharedPreferencesProvider.get()
        // System.getProperty returns null when the property is unset, so the elvis falls back to
        // the fixed URL. Retrofit rejects a base URL whose path does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: "https://mobile-gw.spot.im/")
            .addCallAdapterFactory(deferredCallAdapterFactory)
            .addConverterFactory(converterFactory)
            .client(client)
            .build()
    }

    companion object {
        /** Points the comments gateway elsewhere, e.g. `-Dnornera.comments.url=http://127.0.0.1:8787/`. */
        const val BASE_URL_PROPERTY = "nornera.comments.url"
    }
}
