/*
 * Extension helpers on Coil image requests: one decides from the request type and target whether
 * the target may be reused, the other picks a drawable.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.request.ImageRequest

val defaultTransformation = ImageOptions()

fun ImageRequest.isTargetReusable(): Boolean {
    return when (type) {
        ImageRequestType.ENQUEUE -> false
        ImageRequestType.PLACEHOLDER -> true
        ImageRequestType.SHOW_FALLBACK -> {
            val cacheValue = cache.value
            val baseTarget = target
            // A fallback with nothing cached and an EmptyTarget is reusable; otherwise the
            // callback and target must share one ImageView instance.
            if (cacheValue == null && baseTarget is EmptyTarget) {
                true
            } else {
                val cbase = callback
                cbase is ViewCallback &&
                        baseTarget is ViewTarget<*> &&
                        cbase.getView() is ImageView &&
                        cbase.getView() === baseTarget.getView()
            }
        }
    }
}

fun ImageRequest.resolveDrawable(
    drawable: Drawable?,
    drawableResId: Int?,
    cacheValue: Drawable?,
): Drawable? {
    return drawable
        ?: if (drawableResId != null) {
            // A resource id of 0 yields null instead of falling back to the cached drawable.
            if (drawableResId != 0) {
                DrawableResolver.requireDrawable(context, drawableResId)
            } else {
                null
            }
        } else {
            cacheValue
        }
}
