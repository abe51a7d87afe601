/*
 * Sends every uncaught coroutine exception in its context to the image loader's logger under the
 * "RealImageLoader" tag; when logger is null, nothing is logged.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ImageLoaderExceptionHandler(
    val imageLoader: ImageOptions
) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        imageLoader.logger?.log("RealImageLoader", exception)
    }
}
