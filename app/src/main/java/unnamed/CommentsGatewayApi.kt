package unnamed

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The comments gateway's Retrofit interface (CommentApi2, AppealApi...) over the one Retrofit the
 * SDK's RetrofitFactory builds, on first use, over the SDK graph's application context.
 */
internal fun <T> commentsGatewayApi(type: Class<T>): T = gatewayRetrofit.create(type)

private val gatewayRetrofit by lazy {
    RetrofitFactory(
        AppContextHolder(CoreComponentHolder.getComponent().context),
        // The SDK's headers on each call; the session token the gateway answers with is kept for the next.
        Provider {
            val context = CoreComponentHolder.getComponent().context
            OkHttpClient.Builder().addInterceptor(LandaZoHeadersInterceptor(SdkUserSession(context), ResourceProvider(context))).build()
        },
        Provider { GsonConverterFactory.create() },
        Provider { CoroutineCallAdapterFactory() },
        Provider { landaZo.core.android.preferences.SharedPreferencesManager.getInstance(CoreComponentHolder.getComponent().context) },
    ).get()
}
