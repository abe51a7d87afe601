/*
 * Exposes a measurement library value through get, kept from code shrinking.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzmz
import androidx.annotation.Keep

@Keep
class MeasurementSupplier : CrashReporter, ValueSupplier {
    override fun get(): Any = zzmz.zzaa()
}
