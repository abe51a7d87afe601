/*
 * Serves an in-memory Bitmap as an image fetch result: Factory makes one fetcher per bitmap, and
 * fetch wraps that bitmap in a BitmapDrawable built with the options' context resources.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

class BitmapFetcher(val bitmap: Bitmap, val options: ImageOptions2) : ImageFetcher {
    override suspend fun fetch(): ImageFetchResult {
        val resources = this.options.context.resources
        val drawable = BitmapDrawable(resources, bitmap)

        // The result is marked unsampled and from memory because the bitmap is passed through as
        // it is, without decoding.
        return DrawableBadgeItem(
                drawable = drawable,
                isSampled = false,
                dataSource = DataSource2.MEMORY)
    }

    class Factory : ImageFetcher.Factory<Bitmap> {
        override fun create(data: Bitmap, options: ImageOptions2): ImageFetcher {
            return BitmapFetcher(data, options)
        }
    }
}
