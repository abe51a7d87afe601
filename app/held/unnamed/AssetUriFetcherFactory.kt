/*
 * Creates an AssetUriFetcher only for file-scheme URIs that pass the android_asset check,
 * returning null for every other URI.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri

class AssetUriFetcherFactory : qf6.a<Uri> {
    override fun a(
        data: Uri,
        options: ImageOptions2,
    ): qf6? {
        if (data.scheme != ContentResolver.SCHEME_FILE ||
            t.d(data) != "android_asset"
        ) {
            return null
        }
        return AssetUriFetcher(data, options)
    }
}
