/*
 * Reports value by converting the result of zzmz.zzag() to Int, and exposes a shared
 * CONDITION_FALSE BracketedString.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzmz

class ConditionFalseProvider: ValueProvider2 {
    override val value: Int
        get() = zzmz.zzag().toInt()

    companion object {
        @JvmField
        val CONDITION_FALSE = BracketedString("CONDITION_FALSE")
    }
}
