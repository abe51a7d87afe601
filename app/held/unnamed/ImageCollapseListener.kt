package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Image load listener that collapses the image view's width to 0 when loading fails.
 * The success callback does nothing.
 */
class ImageCollapseListener(
    private val imageView: ImageView
) : ImageLoadListener<Drawable> {
    override fun onLoadFailed(target: ImageTarget): Boolean {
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
        dataSource: ImageDataSource
    ) {
    }
}
