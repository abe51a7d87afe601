/*
 * Opens an app asset named by the URI path and returns it as a buffered stream fetched from disk,
 * with a MIME type derived from the path.
 */
package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap

class AssetUriFetcher(
    val uri: Uri,
    val options: ImageOptions2
) : qf6 {
    override suspend fun a(): of6 {
        val context = options.context
        val path = uri.pathSegments.drop(1).joinToString(separator = "/")
        val source = IoStreams.buffer(IoStreams.source(context.assets.open(path)))
        val mimeType = t.e(MimeTypeMap.getSingleton(), path)
        return SourceFetchResult(
            StreamImageSource(source, ContextBoundFunction(context, 0), AssetSourceInfo()),
            mimeType,
            DataSource2.DISK
        )
    }
}
