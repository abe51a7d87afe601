/*
 * Immutable options for an image request: bitmap decoding settings, headers, network and memory
 * options, and policies for the placeholder, fallback and error images. The companion's copyWith
 * returns a new instance that differs only in bitmap config and error image, and leaves the passed
 * instance unchanged.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import okhttp3.Headers

data class ImageOptions2(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val precision: ImageTarget,
    val scale: Scale,
    val isPremultiplied: Boolean,
    val isMutable: Boolean,
    val isAnimated: Boolean,
    val tag: String?,
    val headers: Headers,
    val networkOptions: NetworkOptions,
    val memoryOptions: MemoryOptions,
    val placeholder: ImagePolicy,
    val fallback: ImagePolicy,
    val errorImage: ImagePolicy,
) {
    companion object {
        /**
         * Exposes copyWith as a static method to Java callers.
         */
        @JvmStatic
        fun copyWith(options: ImageOptions2, v: Bitmap.Config, k: ImagePolicy) = options.copy(
            config = v,
            errorImage = k,
        )
    }
}
