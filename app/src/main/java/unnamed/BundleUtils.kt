package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** Reads a Parcelable of the given class from a bundle (the SDK screens' arguments); null when absent. */
object BundleUtils {
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)

    fun <T : Parcelable> extractParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? =
        getParcelableCompat(bundle, key, clazz)

    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? =
        getParcelableCompat(bundle, key, clazz)
}
