package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Image load listener that collapses the image view's width to 0 when loading fails.
 * The success callback does nothing.
 */
class ImageCollapseListener(
    private val imageView: ImageView
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Reassigning layoutParams makes the view apply the zero width.
        imageView.layoutParams = imageView.layoutParams.apply {
            width = 0
        }
        // Returning true reports the failure as handled by this listener.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = false
}
