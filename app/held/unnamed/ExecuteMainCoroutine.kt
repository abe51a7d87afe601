/*
 * Builds the first link of a request chain over the option interceptors and runs it.
 */
package unnamed

import android.graphics.Bitmap
import coil.request.ImageRequest

// Runs the request through the interceptor chain, starting at index 0.
internal suspend inline fun executeMainCoroutine(
    requestContext: ImageRequest,
    options: ImageOptions,
    target: SizeValue,
    memoryCache: ListenerContract,
    bitmap: Bitmap?,
): Any? {
    // requestContext is passed twice; the last argument is true only when a bitmap was supplied.
    return MainExecutor(
        requestContext,
        options.interceptors,
        0,
        requestContext,
        target,
        memoryCache,
        bitmap != null,
    ).run { proceed(requestContext) }
}
