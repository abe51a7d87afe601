/*
 * Builds one Retrofit instance for a base URL and creates four service interfaces from it, so all
 * of them share the same OkHttp client and JSON converter.
 */
package unnamed

import com.liveramp.ats.model.ErrorBody
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class ServiceClient(baseUrl: String) {

    val geolocationService: GeolocationService
    val configurationService: ConfigurationService
    val envelopeService: EnvelopeService
    val bloomFilterService: BloomFilterService

    init {
        val json: Json = buildJson(JsonConfigurer.DEFAULT)
        // Connect, read and write each time out after 10 seconds.
        val client = OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build()

        val contentType = "application/json".toMediaType()
        // Bodies are serialized with the Json built from the default configuration and sent as
        // application/json. Retrofit rejects a base URL that is malformed or whose path does not
        // end in '/'.
        val retrofit = Retrofit.Builder()
                .addConverterFactory(JsonRequestConverterFactory(contentType, SerializationAdapterWrapper(json)))
                .baseUrl(baseUrl)
                .client(client)
                .build()

        geolocationService = retrofit.create(GeolocationService::class.java)
        configurationService = retrofit.create(ConfigurationService::class.java)
        envelopeService = retrofit.create(EnvelopeService::class.java)
        bloomFilterService = retrofit.create(BloomFilterService::class.java)
        retrofit.responseBodyConverter<ErrorBody>(ErrorBody::class.java, emptyArray())
    }
}
