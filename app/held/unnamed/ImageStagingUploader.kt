/*
 * Builds a POST request to the staging resources endpoint that carries an image in a one-entry
 * bundle under the key "file". A file Uri is opened read-only and sent as a file descriptor. A
 * content Uri is sent as the Uri itself. Any other scheme throws. The object also serves as fixed
 * draw parameters.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.FacebookException
import java.io.File
import java.io.FileNotFoundException

object ImageStagingUploader : DrawCacheParams {
    @JvmField
    val DEFAULT_DENSITY = SimpleDensity(1f, 1f)

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun stageImageUri(token: SessionToken?, imageUri: Uri, callback: com.facebook.internal.t0?): UiEvent {
        val path = imageUri.path
        return when {
            "file".equals(imageUri.scheme, ignoreCase = true) && path != null -> {
                // Opening the file can throw FileNotFoundException, which the method declares.
                val open = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
                val resource = UiEvent.ParcelableResource(open)
                val bundle = Bundle(1)
                bundle.putParcelable("file", resource)
                UiEvent(token, "me/staging_resources", bundle, RequestMethod.POST, callback)
            }
            "content".equals(imageUri.scheme, ignoreCase = true) -> {
                val resource = UiEvent.ParcelableResource(imageUri)
                val bundle2 = Bundle(1)
                bundle2.putParcelable("file", resource)
                UiEvent(token, "me/staging_resources", bundle2, RequestMethod.POST, callback)
            }
            else -> throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
    }

    // Unspecified size
    override val size: Long
        get() = 9205357640488583168L

    override val density: ScreenDensity
        get() = DEFAULT_DENSITY

    /**
     * The layout direction is always left to right, and the density is always the shared
     * DEFAULT_DENSITY.
     */
    override val layoutDirection: LayoutDirectionMode
        get() = LayoutDirectionMode.Ltr
}
