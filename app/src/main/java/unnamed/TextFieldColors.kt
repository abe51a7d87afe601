package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Represents the text color used to indicate the state of FcTextField and related components in different states.
 * of the component.
 *
 * @property textColor text color for enabled Text Field.
 * @property disabledTextColor text color for disabled Text Field.
 * @property placeholderTextColor color of the text shown as a hint for the input field.
 */
class TextFieldColors internal constructor(
    val textColor: Color,
    val disabledTextColor: Color,
    val placeholderTextColor: Color,
) {

    /**
     * All three colors take part in equality, matching the fields hashCode combines, so equal
     * instances hash alike.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is TextFieldColors -> false
        textColor != other.textColor -> false
        disabledTextColor != other.disabledTextColor -> false
        placeholderTextColor != other.placeholderTextColor -> false
        else -> true
    }

    /**
     * Standard 31-multiplier combination over the fields in declaration order.
     */
    override fun hashCode(): Int {
        var result = textColor.hashCode()
        result = 31 * result + disabledTextColor.hashCode()
        result = 31 * result + placeholderTextColor.hashCode()
        return result
    }

    /**
     * The label says FcTextFieldTextColors rather than the class name.
     */
    override fun toString(): String = "FcTextFieldTextColors(textColor=" +
        "$textColor, disabledTextColor=$disabledTextColor, placeholderTextColor=$placeholderTextColor)"
}
