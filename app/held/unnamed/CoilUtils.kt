/*
 * Standalone helpers for image loading: bitmap config constants, quiet abort and close,
 * data-source labels, MIME lookup from paths, per-view listener caching, cache directory creation,
 * scale mapping from ImageView, lenient integer parsing and dimension resolution. The only state
 * kept is the listener stored in each view's tag.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import coil.base.R
import okhttp3.Headers
import java.io.Closeable
import java.io.File
import androidx.annotation.Keep

internal val allowedConfigs =
  arrayOf(
    Bitmap.Config.ARGB_8888,
    Bitmap.Config.RGBA_F16,
  )

val hardwareConfig = Bitmap.Config.HARDWARE

val emptyHeaders = Headers.Builder().build()

internal fun DiskCache.Abortable.abortQuietly() {
  try {
    abort()
  } catch (e: Exception) {
    // Ignored.
  }
}

/**
 * Only non-runtime exceptions are swallowed; a RuntimeException thrown by close() still reaches
 * the caller.
 */
internal fun Closeable.closeQuietly() {
  try {
    close()
  } catch (rethrown: RuntimeException) {
    throw rethrown
  } catch (e: Exception) {
    // Ignored.
  }
}

internal val DataSource.emoji: String get() {
  return when (this) {
    DataSource.MEMORY -> "🧠"
    DataSource.MEMORY_CACHE -> "🧠"
    DataSource.DISK -> "💾"
    DataSource.NETWORK -> "☁️ "
  }
}

internal val Uri.firstPathSegment get() = pathSegments.firstOrNull()

internal fun MimeTypeMap.getMimeType(filePath: String?): String? {
  if (filePath.isNullOrBlank()) {
    return null
  }

  // For example, "a/b.png?x=1#top" reduces to "b.png" and then to the extension "png". A name
  // without a dot yields an empty extension.
  return filePath
    // Drop the fragment.
    .substringBefore('#')
    // Drop the query.
    .substringBefore('?')
    // Keep the last path segment.
    .substringAfterLast('/')
    // Keep the text after the last '.'.
    .substringAfterLast('.', "")
    .let { getMimeTypeFromExtension(it) }
}

internal fun Configuration.getNightMode() = uiMode and Configuration.UI_MODE_NIGHT_MASK

internal fun View.getRequestManager(): ViewAttachListener {
  // Reads the tag without locking, then rechecks under the view's monitor, so concurrent callers
  // create at most one listener per view.
  return getTag(R.id.coil_request_manager) as? ViewAttachListener ?: synchronized(this) {
    getTag(R.id.coil_request_manager)
      .let { it as? ViewAttachListener }
      ?.let { return@synchronized it }

    return@synchronized ViewAttachListener(this).also { listener ->
      addOnAttachStateChangeListener(listener)
      setTag(R.id.coil_request_manager, listener)
    }
  }
}

internal fun Context.getCacheDirectory(): File {
  // Throws IllegalStateException when cacheDir is null; the mkdirs result is ignored, so an
  // existing directory passes.
  return checkNotNull(cacheDir) { "cacheDir == null" }.apply { mkdirs() }
}

/**
 * The four fit-style scale types map to FIT; every other type, such as CENTER_CROP or FIT_XY, maps
 * to FILL.
 */
internal val ImageView.scale get() = when (this.scaleType) {
  ImageView.ScaleType.FIT_START,
  ImageView.ScaleType.FIT_CENTER,
  ImageView.ScaleType.FIT_END,
  ImageView.ScaleType.CENTER_INSIDE -> Scale.FIT
  else -> Scale.FILL
}

/**
 * Parses as Long, so "5000000000" clamps to Int.MAX_VALUE and "-3" becomes 0, while non-numeric
 * text gives -1.
 */
internal fun String.parseIntSafe(): Int {
  return toLongOrNull()?.run {
    when {
      this > Int.MAX_VALUE -> Int.MAX_VALUE
      this < 0 -> 0
      else -> toInt()
    }
  } ?: -1
}

/** Returns the pixel value of [dimension], or an extreme value picked by [scale] when it is undefined. **/
internal fun getDimension(dimension: Dimension, scale: Scale) = when (dimension) {
  is Dimension.Px -> dimension.px
  is Dimension.Undefined -> when (scale) {
    // FILL gets the smallest int and FIT the largest, so an undefined side compares below or above
    // every pixel size.
    Scale.FILL -> Int.MIN_VALUE
    Scale.FIT -> Int.MAX_VALUE
  }
}
