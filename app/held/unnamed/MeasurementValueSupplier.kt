/*
 * Supplies the value from the measurement library's zzod.zza() and wraps arrays in an
 * ArrayIterator.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzod

class MeasurementValueSupplier : ValueSupplier {
  override fun get(): Any? = zzod.zza()

  companion object {
    @JvmStatic
    fun fromArray(array: Array<Any?>): ArrayIterator<Any?> = ArrayIterator(array)
  }
}
