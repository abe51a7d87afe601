/*
 * Static helpers that turn bytes into lowercase hex text or find an activity's root view,
 * returning null for a null activity or on any exception; zza forwards to zzpa.zzd().
 */
package unnamed

import android.app.Activity
import android.view.View
import com.google.android.gms.internal.measurement.zzpa

internal class ActivityUtils : jrh {

    companion object {
        @JvmStatic
        fun toHex(bytes: ByteArray): String {
            val buf = StringBuffer()
            for (b in bytes) {
                // Each byte gives exactly two characters, and a negative byte prints as its
                // unsigned value, so {10, -1} yields "0aff".
                buf.append(String.format("%02x", b))
            }

            return buf.toString()
        }

        @JvmStatic
        fun Activity?.findRootView(): View? {
            if (this == null) {
                return null
            }
            return try {
                window?.decorView?.rootView
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun zza(): Any? {
        return zzpa.zzd()
    }


}
