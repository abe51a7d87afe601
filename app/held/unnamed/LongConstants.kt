/*
 * Caches a fixed set of values, each built by one CodeValues.fromCode call on its own numeric
 * code. The fields are initialized in declaration order the first time LongConstants is accessed,
 * so every fromCode call runs then and only once per field.
 */
package unnamed

/**
 * Values built from numeric codes through [CodeValues.fromCode].
 */
object LongConstants {
    /**
     * JvmField exposes each value to Java as a plain static field, with no getter.
     */
    @JvmField val MaskA07 = CodeValues.fromCode(29)

    @JvmField val MaskA18 = CodeValues.fromCode(31)

    @JvmField val MaskA42 = CodeValues.fromCode(36)

    @JvmField val MaskA50 = CodeValues.fromCode(50)

    @JvmField val MaskA53 = CodeValues.fromCode(53)

    @JvmField val MaskA52 = CodeValues.fromCode(52)

    @JvmField val MaskA54 = CodeValues.fromCode(54)

    @JvmField val MaskA73 = CodeValues.fromCode(73)

    @JvmField val MaskA21 = CodeValues.fromCode(21)

    @JvmField val MaskA22 = CodeValues.fromCode(22)

    @JvmField val MaskA19 = CodeValues.fromCode(19)

    @JvmField val MaskA20 = CodeValues.fromCode(20)

    @JvmField val MaskA92 = CodeValues.fromCode(92)

    @JvmField val MaskA93 = CodeValues.fromCode(93)

    @JvmField val MaskA122 = CodeValues.fromCode(122)

    @JvmField val MaskA123 = CodeValues.fromCode(123)

    @JvmField val MaskA124 = CodeValues.fromCode(124)

    @JvmField val MaskA66 = CodeValues.fromCode(66)

    @JvmField val MaskA67 = CodeValues.fromCode(67)

    @JvmField val MaskA112 = CodeValues.fromCode(112)

    @JvmField val MaskA279 = CodeValues.fromCode(279)

    @JvmField val MaskA277 = CodeValues.fromCode(277)

    @JvmField val MaskA278 = CodeValues.fromCode(278)

    @JvmField val MaskA61 = CodeValues.fromCode(61)
}
