/*
 * Value holder for the indicator colors and padding, whose equality, hash and text are built from
 * all three properties.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * This class contains the colors used and the measurements for the text field indicator line at the bottom of the text field.
 *
 */
class TextFieldIndicatorProperties(
    val focusedIndicatorColor: Color,
    val unfocusedIndicatorColor: Color,
    val indicatorHorizontalPadding: Dp,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so only instances of this exact class can compare
        // equal.
        if (other !is TextFieldIndicatorProperties) return false

        if (focusedIndicatorColor != other.focusedIndicatorColor) return false
        if (unfocusedIndicatorColor != other.unfocusedIndicatorColor) return false
        if (indicatorHorizontalPadding != other.indicatorHorizontalPadding) return false

        return true
    }

    /**
     * Combines the three hashes with the multiplier 31, over the same properties that equals
     * compares, so equal instances hash alike; for example, hashes 1, 2 and 3 give (1*31+2)*31+3 =
     * 1026.
     */
    override fun hashCode(): Int {
        var result = focusedIndicatorColor.hashCode()
        result = 31 * result + unfocusedIndicatorColor.hashCode()
        result = 31 * result + indicatorHorizontalPadding.hashCode()
        return result
    }

    override fun toString(): String =
        "FcTextFieldIndicatorProperties(" +
            "focusedIndicatorColor=$focusedIndicatorColor, " +
            "unfocusedIndicatorColor=$unfocusedIndicatorColor, " +
            "indicatorHorizontalPadding=$indicatorHorizontalPadding)"
}
