/*
 * Decodes image streams and Android resources into Bitmaps for a Picasso Request. On API 28 and
 * above, both entry points hand an ImageDecoder source to ImageDecoder.decodeBitmap with a
 * RequestHeaderListener built from the request. Below API 28 they use BitmapFactory. When the
 * request has a size, they decode twice: first for bounds only, then for the real image with the
 * same options object. createBitmapOptions decides whether that first pass happens, and
 * computeInSampleSize must run between the two passes because it fills in the sample size and
 * turns bounds-only mode off.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.os.Build.VERSION.SDK_INT
import com.squareup.picasso3.Request
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Collections
import kotlin.math.max
import kotlin.math.min

/**
 * Sets [BitmapFactory.Options.inSampleSize] from the ratio between the decoded bounds and
 * [requestWidth] and [requestHeight]. If the request is center inside the larger ratio is used,
 * otherwise the smaller one, so a center cropped request keeps both sides at least as large as the
 * target.
 */
internal fun computeInSampleSize(
    requestWidth: Int,
    requestHeight: Int,
    options: BitmapFactory.Options,
    request: Request
) {
    var inSampleSize = 1
    val photoWidth = options.outWidth
    val photoHeight = options.outHeight

    // Sampling only ever shrinks the image, so a source no larger than the target on both sides
    // keeps inSampleSize at 1.
    if (photoHeight > requestHeight || photoWidth > requestWidth) {
        inSampleSize =
            when {
                // A zero target height leaves width as the only constraint, e.g. a 4000-wide
                // source and a 1000-wide target give 4.
                requestHeight == 0 -> photoWidth / requestWidth
                requestWidth == 0 -> photoHeight / requestHeight
                else -> {
                    // For example, a 4000x3000 source and a 1000x1000 target give a width ratio of
                    // 4 and a height ratio of 3. Center inside picks 4; otherwise 3 is used.
                    val heightRatio = photoHeight / requestHeight
                    val widthRatio = photoWidth / requestWidth
                    if (request.centerInside) max(heightRatio, widthRatio)
                    else min(heightRatio, widthRatio)
                }
            }
        // Handle cases where input dimensions are zero and result in inSampleSize being zero.
        if (inSampleSize == 0) {
            inSampleSize = 1
        }
    }
    // This is written even when it is still 1, so the second decode does not reuse a stale value.
    options.inSampleSize = inSampleSize
    // Now that inSampleSize is known don't want to set inJustDecodeBounds.
    options.inJustDecodeBounds = false
}

/**
 * Returns null when the request has neither a size nor a config, so BitmapFactory falls back to
 * its defaults. When the request has a size, inJustDecodeBounds starts true, and the first decode
 * reads only the dimensions.
 */
internal fun createBitmapOptions(request: Request): BitmapFactory.Options? {
    val justBounds = request.hasSize()
    val hasConfig = request.config != null
    return when {
        justBounds || hasConfig -> {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = justBounds
            if (request.config != null) {
                options.inPreferredConfig = request.config
            }
            options
        }
        else -> null
    }
}

internal fun Source.decodeStream(request: Request): Bitmap {
    // Read errors are kept by the wrapping source and rethrown once decoding is done.
    val exceptionCatchingSource = ExceptionCatchingSource(this)
    val bufferedSource = exceptionCatchingSource.buffer()
    val bitmap: Bitmap =
        when {
            // The whole stream is read into memory here, and request settings reach the decoder
            // only through RequestHeaderListener.
            SDK_INT >= 28 -> {
                val imageSource =
                    ImageDecoder.createSource(
                        ByteBuffer.wrap(bufferedSource.readByteArray())
                    )
                ImageDecoder.decodeBitmap(imageSource, RequestHeaderListener(request))
            }
            else -> {
                // rangeEquals compares bytes at offsets 0 and 8 without consuming them, so the
                // full content is still available for the reads below.
                val isWebPFile =
                    bufferedSource.rangeEquals(0, BitmapHeaders.riffHeader) &&
                            bufferedSource.rangeEquals(8, BitmapHeaders.webpHeader)
                val options = createBitmapOptions(request)
                val justBounds = options?.inJustDecodeBounds ?: false
                val targetWidth = request.targetWidth
                val targetHeight = request.targetHeight
                val decoded: Bitmap? = if (isWebPFile) {
                    val bytes = bufferedSource.readByteArray()
                    if (justBounds) {
                        // Handling drawing for older devices (API < 28) - using BitmapFactory.
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                        // The non-null assertion holds because justBounds is true only when
                        // createBitmapOptions returned options.
                        computeInSampleSize(targetWidth, targetHeight, options!!, request)
                    }
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                } else {
                    if (justBounds) {
                        // The bounds pass reads from a peek of the buffer, so the second
                        // decodeStream still starts at the first byte.
                        val peekSource = bufferedSource.peek()
                        BitmapFactory.decodeStream(
                            peekSource.inputStream(),
                            null,
                            options
                        )
                        computeInSampleSize(targetWidth, targetHeight, options!!, request)
                    }
                    BitmapFactory.decodeStream(
                        bufferedSource.inputStream(),
                        null,
                        options
                    )
                }
                // BitmapFactory returns null for data it cannot decode; that null becomes an
                // IOException here.
                decoded ?: throw IOException("Failed to decode bitmap.")
            }
        }
    // A read error that the decoder swallowed is still thrown here, even if a bitmap came back.
    val exception = exceptionCatchingSource.exception
    if (exception != null) throw exception
    return bitmap
}

/**
 * Records the IOException thrown by the most recent failing read and rethrows it, so the caller
 * can check for it after the decoder returns.
 */
internal class ExceptionCatchingSource(delegate: Source) : ForwardingSource(delegate) {
    var exception: IOException? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        return try {
            super.read(sink, byteCount)
        } catch (e: IOException) {
            exception = e
            throw e
        }
    }
}

/**
 * A nonzero resourceId uses the context's own resources. Otherwise the URI authority names the
 * package whose resources are loaded, and a missing authority or unknown package becomes a
 * FileNotFoundException.
 */
internal fun decodeResource(context: Context, request: Request): Bitmap {
    val data = request.uri
    val resources =
        if (request.resourceId == 0 && data != null) {
            try {
                val packageName: String =
                    data.authority ?: throw FileNotFoundException("No package provided: $data")
                val packageManager = context.packageManager
                packageManager.getResourcesForApplication(packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                throw FileNotFoundException("Unable to obtain resources for package: $data")
            }
        } else {
            context.resources
        }
    var id: Int = request.resourceId
    if (id == 0 && data != null) {
        val packageName: String =
            data.authority ?: throw FileNotFoundException("No package provided: $data")
        val segments: List<String> = data.pathSegments ?: Collections.emptyList()
        // One path segment must be a numeric ID, e.g. "/123" gives 123. Two segments are a type
        // and a name looked up with getIdentifier. Zero or more than two segments are rejected.
        when (segments.size) {
            0 ->
                throw FileNotFoundException("No path segments: $data")
            1 ->
                try {
                    id = segments[0].toInt()
                } catch (e: NumberFormatException) {
                    throw FileNotFoundException("Last path segment is not a resource ID: $data")
                }
            2 -> {
                val type = segments[0]
                val name = segments[1]
                id = resources.getIdentifier(name, type, packageName)
            }
            else -> throw FileNotFoundException("More than two path segments: $data")
        }
    }
    return when {
        SDK_INT >= 28 -> {
            val imageSource: ImageDecoder.Source = ImageDecoder.createSource(resources, id)
            ImageDecoder.decodeBitmap(imageSource, RequestHeaderListener(request))
        }
        else -> {
            val options = createBitmapOptions(request)
            val justBounds = options?.inJustDecodeBounds ?: false
            if (justBounds) {
                BitmapFactory.decodeResource(resources, id, options)
                computeInSampleSize(
                    request.targetWidth,
                    request.targetHeight,
                    options!!,
                    request
                )
            }
            // This second decode uses the inSampleSize set above, or the plain options when no
            // bounds pass ran.
            BitmapFactory.decodeResource(resources, id, options)
        }
    }
}
