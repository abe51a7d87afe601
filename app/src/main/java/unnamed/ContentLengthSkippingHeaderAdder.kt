/*
 * Adds each header pair to an OkHttp request builder except one named exactly "Content-Length".
 * The check is case-sensitive, so "content-length" would still be added.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import okhttp3.Request

class ContentLengthSkippingHeaderAdder(val headersBuilder: Request.Builder) : Lambda<Unit>(2),
    Function2<String, String, Unit> {
    override fun invoke(key: String, value: String) {
        if (key != "Content-Length") {
            headersBuilder.addHeader(key, value)
        }
    }
}
