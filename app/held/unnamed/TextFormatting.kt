package unnamed

import kotlin.math.pow

/**
 * Formats a float with one decimal place: the scaled value is truncated and rounded away from zero
 * when the remainder is at least one half in magnitude. NaN and infinities are written by name.
 */
fun Float.formatFloat(): String {
    if (isNaN()) return "NaN"
    if (isInfinite()) return if (this < 0) "-Infinity" else "Infinity"

    val digits = 1
    val multiplier = 10.0.pow(digits).toFloat()
    val scaled = this * multiplier
    // Truncates toward zero; values outside the Int range are clamped.
    val truncated = scaled.toInt()
    // Rounding is half away from zero on the truncated value. For example, 2.46 becomes 24.6, then 25, giving
    // 2.5. For -2.46, -24.6 truncates to -24 with remainder -0.6, then -25, giving -2.5.
    val roundedNum = (if (scaled - truncated >= 0.5f) truncated + 1 else if (scaled - truncated <= -0.5f) truncated - 1 else truncated) / multiplier

    return if (digits > 0) {
        roundedNum.toString()
    } else {
        roundedNum.toInt().toString()
    }
}

public inline fun buildString(builderAction: StringBuilderBlock): String {
    val builder = TextBuilder()
    builderAction.invoke(builder)
    return builder.text
}
