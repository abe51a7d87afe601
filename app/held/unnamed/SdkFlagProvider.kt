/*
 * get returns zzmz.zzc() converted with toInt on each call. The companion's createIntState wraps a
 * given Int in a new IntStateHolder.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzmz

class SdkFlagProvider : SourceProvider3 {

    override fun get(): Any {
        return zzmz.zzc().toInt()
    }

    companion object Companion {
        @JvmStatic
        fun createIntState(i: Int): IntStateHolder {
            val initFlag = StateDefaults.initFlag
            return IntStateHolder(i)
        }
    }

}
