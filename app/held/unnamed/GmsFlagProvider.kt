/*
 * Returns the Int form of zzmz.zzg() as the measurement value, and failWithMessage throws
 * IllegalArgumentException carrying the given message.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzmz

class GmsFlagProvider : MeasurementValueSupplier {
  override fun zza(): Any {
    return zzmz.zzg().toInt()
  }

  companion object {
    @JvmStatic
    fun failWithMessage(message: String) {
      throw IllegalArgumentException(message)
    }
  }
}
