package unnamed

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The comments gateway's Retrofit interface (CommentApi2, AppealApi...) built by the SDK's
 * RetrofitFactory over the SDK graph's application context.
 */
internal fun <T> commentsGatewayApi(type: Class<T>): T =
    RetrofitFactory(
        AppContextHolder(CoreComponentHolder.getComponent().context),
        Provider { OkHttpClient() },
        Provider { GsonConverterFactory.create() },
        Provider { CoroutineCallAdapterFactory() },
        Provider { object : SharedPreferencesProvider {} },
    ).get().create(type)
