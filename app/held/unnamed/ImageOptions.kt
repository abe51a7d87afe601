/*
 * Holds image request settings as an immutable data class: dispatchers for fetching, decoding,
 * transformations and interceptors, bitmap precision and config, placeholder, error and fallback
 * drawables, and memory, disk and network cache policies. Each field has a default, so callers set
 * only what differs.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

data class ImageOptions(
    val fetcherDispatcher: CoroutineDispatcher = MainDispatcherLoader.mainDispatcher.getImmediate(),
    val decoderDispatcher: CoroutineDispatcher = Dispatch.defaultSpacing,
    val transformationDispatcher: CoroutineDispatcher = Dispatch.defaultSpacing,
    val interceptorDispatcher: CoroutineDispatcher = Dispatch.defaultSpacing,
    private val parameters: SessionController.Factory = SessionController.Factory.instance,
    val precision: Precision = Precision.AUTOMATIC,
    val bitmapConfig: Bitmap.Config = CoilUtils.hardwareConfig,
    val allowInexactSize: Boolean = true,
    val allowRgb565: Boolean = false,
    val placeholder: Drawable? = null,
    val error: Drawable? = null,
    val fallback: Drawable? = null,
    val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val diskCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val networkCachePolicy: CachePolicy = CachePolicy.ENABLED
) {
    /**
     * parameters is private, so outside code reads it through this getter.
     */
    fun getParameters(): SessionController.Factory = parameters
}
