/*
 * Reads the unit type and float value back out of the packed Long and renders them as text, with
 * any type other than unspecified, sp or em shown as Invalid.
 */
package unnamed

/**
 * A text size packed into a [Long]: the unit type in bits 32..39 and the float value in the low 32 bits.
 */
@ImmutableType
@JvmInline
public value class TextUnit(public val packedValue: Long) {

    public val type: Long
        get() {
            // Masks out the type byte and shifts it down to an index into types; e.g. a packed sp
            // value holds 1 there and maps to the TYPE_SP entry.
            return types[(packedValue and TYPE_MASK ushr 32).toInt()].type
        }

    public val value: Float
        get() {
            // Reinterprets the low 32 bits as float bits rather than converting the integer, so
            // UNSPECIFIED reads back as NaN.
            return Float.fromBits(
                (packedValue and VALUE_MASK).toInt()
            )
        }

    override fun toString(): String {
        val typeStr = when (type) {
            TYPE_UNSPECIFIED -> "Unspecified"
            TYPE_SP -> "$value.sp"
            TYPE_EM -> "$value.em"
            else -> "Invalid"
        }
        return typeStr
    }

    public companion object {

        public val UNSPECIFIED: Long = TextUnitUtils.pack(0L, Float.NaN)
        private const val TYPE_UNSPECIFIED: Long = 0L
        private const val TYPE_SP: Long = 1L shl 32
        private const val TYPE_EM: Long = 2L shl 32
        private const val TYPE_MASK: Long = 255L shl 32
        private const val VALUE_MASK: Long = 4294967295L
        private val types = arrayOf(
            TextUnitType(TYPE_UNSPECIFIED),
            TextUnitType(TYPE_SP),
            TextUnitType(TYPE_EM)
        )
    }
}
