package com.nornera.mobile.kmm.core.common.model.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.math.abs
import kotlin.math.pow

import unnamed.DecimalNumberParser

/**
 * A numeric type that represents the decimal number, to retain the accuracy of standard decimal real numbers,
 * avoiding the errors due to the use of binary floating point types.
 *
 * As an alternative to the [DecimalNumber] these types can be used:
 *  - [Float] by using [toFloat]
 *  - [Double] by using [toDouble]
 *
 * @param unscaled the unscaled value of the [DecimalNumber]
 * @param scale the scale of the [DecimalNumber]
 */
@Serializable(DecimalNumber.Companion::class)
class DecimalNumber(unscaled: Long, scale: Int) : Number() {

    /**
     * The unscaled value of the [DecimalNumber]
     */
    val unscaledValue: Long
    /**
     * The scale of the [DecimalNumber]
     */
    val scale: Int

    init {
        // Zero is handled on its own because 0 % 10 is always 0, so the stripping loop below would
        // never end; zero keeps the scale it was given.
        if (unscaled == 0L) {
            unscaledValue = 0
            this.scale = scale
        } else {
            var scale = scale
            var unscaled = unscaled
            // strip trailing zeros from the unscaled value
            while (unscaled % 10L == 0L) {
                unscaled /= 10L
                scale -= 1
            }
            unscaledValue = unscaled
            this.scale = scale
        }
    }

    fun roundTo(precision: Int): DecimalNumber {
        // Precision counts the digits kept after the point; a value that already has that many or
        // fewer is returned unchanged.
        if (precision >= scale) {
            return this
        }

        val div = scale - precision
        val d = (10.0.pow((div - 1).toDouble())).toLong()
        // Adding half of the divisor before the integer division rounds half up: for 12.345
        // (12345, scale 3) and precision 2, d is 1, so (5 + 12345) / 10 = 1235 gives 12.35.
        val newUnscaled = (5 * d + unscaledValue) / (10 * d)
        return DecimalNumber(newUnscaled, scale - div)
    }

    public override fun toByte(): Byte {
        return this.toLong().toInt().toByte()
    }

    public override fun toDouble(): Double {
        return try {
            this.toString().toDouble()
        } catch (_: NumberFormatException) {
            // If the formatted text cannot be parsed, the sign of the unscaled value picks which
            // infinity is returned.
            if (unscaledValue > 0L) Double.POSITIVE_INFINITY else Double.NEGATIVE_INFINITY
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DecimalNumber) return false
        return other.unscaledValue == unscaledValue && other.scale == scale
    }

    public override fun toFloat(): Float {
        return this.toDouble().toFloat()
    }

    /**
     * The hash comes from the same stripped fields that equals compares, so equal values always
     * hash the same.
     */
    override fun hashCode(): Int = (unscaledValue + scale).toInt()

    public override fun toInt(): Int {
        return this.toLong().toInt()
    }

    public override fun toLong(): Long {
        // A positive scale divides and truncates, so (1234, 2) gives 12; a negative scale
        // multiplies, so (15, -2) gives 1500.
        val pow = 10.0.pow(abs(scale.toDouble())).toLong()
        return if (scale > 0) {
            unscaledValue / pow
        } else if (scale < 0) unscaledValue * pow else unscaledValue
    }

    public override fun toShort(): Short {
        return this.toLong().toInt().toShort()
    }

    override fun toString(): String {
        return format(this, '.')
    }

    companion object Companion : KSerializer<DecimalNumber> {
        /**
         * The descriptor is declared as a string so that the digits are written as text and are
         * not turned into a binary floating point value.
         */
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DecimalNumber", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: DecimalNumber) {
            encoder.encodeString(format(value))
        }

        override fun deserialize(decoder: Decoder): DecimalNumber {
            return DecimalNumberParser.parse(decoder.decodeString())
        }

        fun format(number: DecimalNumber, decimalSeparator: Char = '.', alwaysDotZero: Boolean = false): String {
            val negative = number.unscaledValue < 0L
            val unscaledValue = number.unscaledValue.toString().removePrefix("-")
            val scale = number.scale

            return when {
                // Here the digits are longer than the scale, so the separator goes inside them:
                // 12345 with scale 2 becomes 123.45.
                scale > 0 && unscaledValue.length > scale -> {
                    val delimiter = unscaledValue.length - scale
                    unscaledValue.substring(0, delimiter) + decimalSeparator + unscaledValue.substring(delimiter)
                }

                scale > 0 -> {
                    StringBuilder("0.").apply {
                        // Here the digits are no longer than the scale, so zeros pad after "0.": 5
                        // with scale 3 becomes 0.005.
                        repeat(scale - unscaledValue.length) { append('0') }
                        append(unscaledValue)
                    }.toString()
                }

                scale < 0 -> StringBuilder(unscaledValue).apply {
                    // A negative scale appends that many zeros, so 15 with scale -2 becomes 1500.
                    repeat(abs(scale)) { append('0') }
                }.toString()

                else -> unscaledValue
            }.let {
                // The sign was removed before the digits were laid out, and it is added back here,
                // so -12 with scale 3 becomes -0.012.
                if (negative) "-$it" else it
            }.let {
                if (alwaysDotZero && !it.contains(decimalSeparator)) "$it.0" else it
            }
        }
    }
}
