/*
 * HTTP endpoints on one on-device JSON resource: a GET returning its configuration, and a HEAD
 * sending only the SDK version header.
 */
package unnamed

import com.liveramp.ats.model.Configuration

internal interface LiverampAtsApi {

    @GET("ats_on_device_liveramp.json")
    suspend fun fetchConfiguration(
        @Header("lr-ats-sdk-version") sdkVersion: String,
    ): Response<Configuration>

    @HEAD(
        "ats_on_device_liveramp.json",
    )
    suspend fun sendSdkVersion(
        @Header("lr-ats-sdk-version") sdkVersion: String,
    ): Response<Void>
}
