package unnamed

import java.net.URLEncoder

/**
 * The spot id as it goes into the SDK's post keys and requests (URL-encoded, UTF-8).
 */
object SpotIdHandler {
    fun encodePostId(spotId: String): String = URLEncoder.encode(spotId, "UTF-8")
}
