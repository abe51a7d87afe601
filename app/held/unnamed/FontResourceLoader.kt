/*
 * Suspends until a resource font loads and returns its Typeface, sending the outcome through a
 * callback that holds the coroutine continuation.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue

import kotlinx.coroutines.suspendCancellableCoroutine

object FontResourceLoader {

    suspend fun loadFont(font: ResourceFont, context: Context): Typeface =
        suspendCancellableCoroutine { continuation ->
            val resourceId = font.resId
            val callback = FontLoadCallback(continuation, font)
            val typedValueCache = FontResources.typedValueCache
            // Restricted contexts fail at once with code -4, so the loader is never called.
            if (context.isRestricted) {
                // -4: restricted contexts may not load fonts
                callback.onFontLoadFailed(-4)
            } else {
                // The callback, built from the continuation and the font, receives the outcome;
                // the loader gets a fresh TypedValue and the normal style.
                FontResources.loadFont(
                    context,
                    resourceId,
                    TypedValue(),
                    Typeface.NORMAL,
                    callback,
                    false,
                    false
                )
            }
        }
}
