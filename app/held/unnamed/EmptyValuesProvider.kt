/*
 * Returns whatever zzoi.zzb() produces, after reading MeasurementFlags.all.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzoi

class EmptyValuesProvider : ValueProvider2<Any> {
    override fun getValues(): Any {
        val flags = MeasurementFlags.all
        return zzoi.zzb()
    }
}
