/*
 * Optional image load callbacks; each method defaults to doing nothing.
 */
package unnamed

import android.graphics.drawable.Drawable

interface ImageLoadCallback {
    fun onSuccess() {}
    fun onError() {}
    fun onImageLoaded(drawable: Drawable?) {}
}
