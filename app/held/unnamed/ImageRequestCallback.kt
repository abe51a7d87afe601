/*
 * Turns a loaded drawable into a painter for owner and sets owner's state to Loaded; a null
 * drawable gives Loaded(null).
 */
package unnamed

import android.graphics.drawable.Drawable

class ImageRequestCallback(val owner: ImageStateHolder) : ImageLoadCallback {
    override fun onSuccess() { }

    override fun onError() { }

    override fun onImageLoaded(drawable: Drawable?) {
        val painter = drawable?.let { ImageStateHolder.toPainter(owner, it) }
        owner.updateState(ImageStateHolder.State.Loaded(painter))
    }
}
