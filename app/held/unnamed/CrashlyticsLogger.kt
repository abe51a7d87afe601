/*
 * Writes error messages to the Android log under the FirebaseCrashlytics tag when the level passes
 * isLoggable. It also acts as an instance factory that makes empty LinkedHashSets, and as a flag
 * value supplier. A single shared INSTANCE is exposed.
 */
package unnamed

import android.util.Log
import com.google.android.gms.internal.measurement.zznf
import java.util.LinkedHashSet

@lw8
class CrashlyticsLogger : InstanceFactory, FlagValueSupplier {
    override fun create(): Any = LinkedHashSet<Any?>()

    fun logError(message: String) {
        logError(message, null)
    }

    fun logError(message: String, throwable: Exception?) {
        if (isLoggable(Log.ERROR)) {
            Log.e("FirebaseCrashlytics", "$message", throwable)
        }
    }

    // Only the level check is made; nothing is written.
    fun logWarning() {
        isLoggable(Log.WARN)
    }

    // Only the level check is made; nothing is written.
    fun logWarningMessage() {
        isLoggable(Log.WARN)
    }

    /**
     * INFO and higher always pass; DEBUG or VERBOSE pass only if the tag is enabled through
     * Log.isLoggable, so logError never reaches that lookup.
     */
    fun isLoggable(level: Int): Boolean = level >= Log.INFO ||
        Log.isLoggable(FIREBASE_TAG, level)

    override fun zza(): Any = zznf.zza().toInt()

    companion object {
        private const val FIREBASE_TAG = "FirebaseCrashlytics"

        @JvmField
        val INSTANCE = CrashlyticsLogger()

        @JvmStatic
        fun areEqual(first: Int, second: Int): Boolean = first == second
    }
}
