/*
 * Supplies zzmz.zzy() as the default value. The companion holds an empty keyed storage, a
 * remembered state delegate that takes its key as its value, and readers for a child's
 * LayoutWeightData weight.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.google.android.gms.internal.measurement.zzmz

internal class MeasurementDefaultProvider : ValueProvider2 {
    companion object {
        val emptyStorage = KeyedValueStorage(0, LongArray(0), arrayOfNulls<Any>(0))

        @Composable
        internal fun rememberDrawableState(key1: Any?): DelegatingState {
            val result = DirectiveEvaluator.rememberStateDelegate(key1)
            // Writing the key on every call keeps the state in step with the latest key1.
            result.value = key1
            return result
        }

        fun MeasuredChild.extractSizeValue(): LayoutWeightData? {
            val parentData = this.parentData
            if (parentData is LayoutWeightData) return parentData
            return null
        }

        /**
         * Null data, as for a child without LayoutWeightData, gives 0f.
         */
        fun LayoutWeightData?.getWidthOrZero(): Float {
            return this?.let {
                return it.weight
            } ?: 0f
        }
    }

    override fun getDefault(): Any? {
        return zzmz.zzy()
    }
}
