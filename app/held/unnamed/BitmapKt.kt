/*
 * Bridges the app's BitmapHolder and BitmapConfig types to Android's Bitmap API: one extension
 * unwraps the platform bitmap and the other maps each config to a Bitmap.Config.
 */
package unnamed

import android.graphics.Bitmap

fun BitmapHolder.asBitmap(): Bitmap {
    // Only BitmapHolderImpl carries a platform bitmap, so any other holder throws
    // UnsupportedOperationException.
    if (this is BitmapHolderImpl) {
        return bitmap
    } else {
        throw UnsupportedOperationException("Unable to obtain android.graphics.Bitmap")
    }
}

fun BitmapConfig.toBitmapConfig(): Bitmap.Config {
    // Any config not matched below falls back to ARGB_8888.
    return when (this) {
        BitmapConfig.Argb8888 -> Bitmap.Config.ARGB_8888
        BitmapConfig.Alpha8 -> Bitmap.Config.ALPHA_8
        BitmapConfig.Rgb565 -> Bitmap.Config.RGB_565
        BitmapConfig.F16 -> Bitmap.Config.RGBA_F16
        BitmapConfig.Gpu -> Bitmap.Config.HARDWARE
        else -> Bitmap.Config.ARGB_8888
    }
}
