package unnamed

import com.google.android.gms.internal.measurement.zzmz
import java.util.concurrent.Executor

class ValueUtils : FlagValueSupplier {
    override fun get(): Any = zzmz.zzm().toInt()

    companion object {
        @JvmStatic
        fun valuesEqual(a: Any?, b: Any?): Boolean {
            // Identity first, which also covers two nulls; otherwise falls back to equals.
            return a === b || a != null && a == b
        }

        @JvmStatic
        fun wrapExecutor(executor: Executor): FallbackThrowingExecutor {
            if (executor is ThrowingExecutor) {
                val throwingExecutor = executor
            }
            return FallbackThrowingExecutor(executor)
        }

        /**
         * Stores [value] at [offset], snapping values just outside 0..1 to the bound and others outside to NaN.
         * Returns 1 when the stored value is a number, else 0.
         */
        @JvmStatic
        fun clampToUnitInterval(value: Float, args: FloatArray, offset: Int): Int {
            var result = value
            if (result < 0.0f) {
                // For example, -5E-7 becomes 0 and -0.001 becomes NaN.
                result = if (result >= -8.34465E-7f) 0.0f else Float.NaN
            } else if (result > 1.0f) {
                // For example, 1.0000005 becomes 1 and 1.01 becomes NaN.
                result = if (result <= 1.0000008f) 1.0f else Float.NaN
            }
            // NaN is written too, so the slot is always overwritten.
            args[offset] = result
            return if (!result.isNaN()) 1 else 0
        }
    }
}
