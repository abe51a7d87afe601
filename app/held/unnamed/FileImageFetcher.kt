/*
 * Fetches an image from a local file by wrapping its path as a disk source and guessing the MIME
 * type from the extension; the factory builds one fetcher per file and ignores the options.
 */
package unnamed

import android.webkit.MimeTypeMap
import java.io.File

class FileImageFetcher(private val file: File) : Fetcher {

    override suspend fun fetch(): FetchResult {
        return SourceResult(
            source = CachedSource(DiskPath.of(file), FileSystems.system, null, null),
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension),
            dataSource = DataSource2.DISK
        )
    }

    class Factory : Fetcher.Factory<File> {

        override fun create(
            data: File,
            options: ImageOptions2): Fetcher = FileImageFetcher(data)
    }
}
