package unnamed

import com.google.android.gms.internal.measurement.zzmz

@Keep
class MeasurementSupplier : CrashReporter, ValueSupplier {
    override fun get(): Any = zzmz.zzaa()
}
