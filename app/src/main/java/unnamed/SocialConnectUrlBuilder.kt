/*
 * Builds the social-connect web URL from the stored spot id and auth token and returns it in
 * LandaZoResponse.Success. If either value is empty, it returns LandaZoResponse.Error holding an
 * SdkNotInitializedException instead. The callback and cancel addresses share a link prefix taken
 * from the app's manifest metadata.
 */
package unnamed

import android.content.pm.PackageManager
import android.util.Log
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.exceptions.NoInternetConnectionIOException
import landaZo.core.domain.exceptions.SdkNotInitializedException
import landaZo.core.domain.model.SocialConnect

/**
 * SocialConnectUrlBuilder class responsible for building social connect urls.
 */
class SocialConnectUrlBuilder(
    val sharedPreferencesProvider: UserSession,
    val resourceProvider: ResourceProvider
) {
    /**
     * Builds social connect urls.
     *
     * @return success with the generated url, or an error when the SDK has not been initialized
     */
    fun buildSocialConnectUrl(socialConnect: SocialConnect): LandaZoResponse<String> {
        val spotId = sharedPreferencesProvider.getSpotId()
        val token = sharedPreferencesProvider.getAuthToken()

        // An empty spot id or token counts as not initialized; the error is logged and returned,
        // not thrown.
        if (spotId.isEmpty() || token.isEmpty()) {
            val exception: Throwable =
                SdkNotInitializedException("The SDK has not been initialized, make sure to call LandaZo.init(...) first.")
            val message = "SdkNotInitializedException: " + exception.message
            if (exception !is NoInternetConnectionIOException) {
                Log.e("OpenWebSDK", message, exception)
            }
            return LandaZoResponse.Error(exception)
        }

        val partnerAppLink = "openweb-login://${
            resourceProvider.context.packageManager
                .getApplicationInfo(resourceProvider.context.packageName, PackageManager.GET_META_DATA)
                .metaData
                ?.getString("com.openweb.link") ?: "openweb"
        }"

        val queryEncoded = socialConnect.query
        // Removes the Bearer prefix so only the raw token goes into the query.
        val tokenDecoded = token.replace("Bearer ", "")

        val stringBuilder = StringBuilder()
        // A BASE_URL_PROPERTY system property overrides the default host. For example, query q,
        // spot s and token t give base +
        // social-connect/q?spot_id=s&token=t&callback_url=link/success&cancel_url=link/failure.
        stringBuilder.append(System.getProperty(RetrofitFactory.BASE_URL_PROPERTY) ?: "https://mobile-gw.spot.im/").append("social-connect/")
            .append(queryEncoded)
            .append("?spot_id=")
            .append(spotId)
            .append("&token=")
            .append(tokenDecoded)
            .append("&callback_url=")
            .append(partnerAppLink)
            .append("/success")
            .append("&cancel_url=")
            .append(partnerAppLink)
            .append("/failure")

        return LandaZoResponse.Success(stringBuilder.toString())
    }
}
