/*
 * Wraps an Int code in a kept inline value class, whose toString compares it with each known code
 * in turn through the companion's equality helper.
 */
package unnamed

import androidx.annotation.Keep
@Keep
@JvmInline
value class ButtonType(val value: Int) {

    companion object {

        /**
         * Plain equality, so a negative or larger code matches no branch and prints Unknown.
         */
        inline fun isType(idDB: Int, type: Int): Boolean = idDB == type

    }

    /**
     * Codes 0 to 6 map to names; any other value prints Unknown.
     */
    override fun toString(): String = when {
        isType(value, 0) -> "Button"
        isType(value, 1) -> "Checkbox"
        isType(value, 2) -> "Switch"
        isType(value, 3) -> "RadioButton"
        isType(value, 4) -> "Tab"
        isType(value, 5) -> "Image"
        isType(value, 6) -> "DropdownList"
        else -> "Unknown"
    }

}
