/*
 * Implements jrh by returning zznl.zzb() from zza; the companion holds one shared empty
 * Continuation array.
 */
package unnamed

import com.google.android.gms.internal.measurement.zznl
import kotlin.coroutines.Continuation

class x2 : jrh {
    companion object {
        @JvmField
        val a = emptyArray<Continuation<*>>()
    }

    override fun zza(): Any = zznl.zzb()
}
