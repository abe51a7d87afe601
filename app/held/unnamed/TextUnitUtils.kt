/*
 * Collects static argument checks for list indices, ranges, map entries and non-negative counts,
 * plus helpers for text unit values packed into a Long: the unit type sits in bits 32..39 and the
 * float's bit pattern in the low 32 bits. lerpTextUnit requires both ends to share a specified
 * type, keeps the start's type bits and interpolates only the float values. As a
 * MeasurementSupplier, zza returns zznk.zzb().
 */
package unnamed

import com.google.android.gms.internal.measurement.zznk

class TextUnitUtils : MeasurementSupplier {

    override fun zza(): Any? = zznk.zzb()

    companion object {
        @JvmField
        var cachedState: CachedState? = null

        @JvmStatic
        fun checkIndex(index: Int, list: List<*>) {
            val size = list.size
            // Valid indices run from 0 to size - 1, so every index fails on an empty list.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(
                    TwoIntMessage.of("Index ", index, " is out of bounds. The list has ", size, " elements.")
                )
            }
        }

        @JvmStatic
        fun checkRange(fromIndex: Int, toIndex: Int, list: List<*>) {
            val size = list.size
            // Order is checked before bounds. For example, (5, 2) on a 3-element list reports the
            // order error, not a bounds error.
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(
                    TwoIntMessage.of(
                        "Indices are out of order. fromIndex (", fromIndex,
                        ") is greater than toIndex (", toIndex, ")."
                    )
                )
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException(OneIntMessage.of("fromIndex (", fromIndex, ") is less than 0."))
            }
            // toIndex is exclusive, so toIndex == size passes, and fromIndex == toIndex passes as
            // an empty range.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        @JvmStatic
        fun requireSpecified(textUnit: Long) {
            if (isUnspecified(textUnit)) {
                throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
            }
        }

        @JvmStatic
        fun requireSameType(first: Long, second: Long) {
            // Both values must be specified first, and only then are their type bits compared.
            if (isUnspecified(first) || isUnspecified(second)) {
                throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
            }
            if (!TextUnitTypes.areEqual(TextUnitBits.type(first), TextUnitBits.type(second))) {
                val message = "Cannot perform operation for " +
                    TextUnitTypes.describe(TextUnitBits.type(first)) + " and " +
                    TextUnitTypes.describe(TextUnitBits.type(second))
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkEntryNotNull(key: Any?, value: Any?) {
            // The key is checked first, so when both are null the key message is the one thrown.
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            }
            if (value == null) {
                throw NullPointerException(ObjectMessage.of("null value in entry: ", key, "=null"))
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int, name: String) {
            // Zero passes, and only negative values throw.
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        @JvmStatic
        fun spFromDouble(value: Double): Long = pack(4294967296L, value.toFloat())

        // Ints beyond 2^24 in magnitude may round when converted to Float. For example,
        // spFromInt(1) packs to 4294967296 or 0x3f800000, the bits of 1.0f.
        @JvmStatic
        fun spFromInt(value: Int): Long = pack(4294967296L, value.toFloat())

        // The unit type lives in bits 32..39; zero means unspecified.
        @JvmStatic
        fun isUnspecified(textUnit: Long): Boolean = (textUnit and 0xff00000000L) == 0L

        @JvmStatic
        fun lerpTextUnit(start: Long, fraction: Float, stop: Long): Long {
            // Unspecified or mismatched types throw IllegalArgumentException before any
            // interpolation.
            requireSameType(start, stop)
            // Masking with 0xff00000000 keeps only the type byte of start. Inside pack, the
            // low-32-bit mask stops a negative float's sign-extended int bits from overwriting the
            // type.
            return pack(
                0xff00000000L and start,
                Interpolation.lerp(TextUnitBits.value(start), TextUnitBits.value(stop), fraction)
            )
        }

        // Packs the unit type bits with the float value in the low 32 bits.
        @JvmStatic
        fun pack(unitType: Long, value: Float): Long =
            unitType or (java.lang.Float.floatToIntBits(value).toLong() and 0xffffffffL)
    }
}
