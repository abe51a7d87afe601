/*
 * Exposes a value from an external library call, shared empty-array constants, a helper that
 * bundles a reflected type with its class and type references into a TypeInfo, and a binary search
 * over the first size elements of an int array.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzpg
import java.lang.reflect.Type

class ArrayUtils2 : ValueProvider2<Any> {
    override fun provide(): Any = zzpg.zze()

    companion object {
        @JvmField
        val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls<Any?>(0)

        @JvmField
        val EMPTY_INTS: IntArray = IntArray(0)

        @JvmStatic
        fun createTypeToken(
            reifiedType: Type,
            kClass: KotlinClassRef,
            kotlinType: KotlinTypeRef?,
        ): TypeInfo = TypeInfo(
            reifiedType,
            kClass,
            kotlinType,
        )

        // The first size elements must be sorted in ascending order, and size must not exceed
        // array.size.
        @JvmStatic
        fun binarySearch(
            array: IntArray,
            size: Int,
            value: Int,
        ): Int {
            var lo = 0
            var hi = size - 1

            while (lo <= hi) {
                // The unsigned shift halves the sum correctly even if lo + hi overflows Int.
                val mid = (lo + hi).ushr(1)
                val midVal = array[mid]

                if (midVal < value) {
                    lo = mid + 1
                } else if (midVal > value) {
                    hi = mid - 1
                } else {
                    return mid // value found
                }
            }
            // Returns minus the insertion point minus one: searching 5 in [1, 3, 7] ends with lo =
            // 2 and returns -3.
            return lo.inv() // value not present
        }
    }
}
