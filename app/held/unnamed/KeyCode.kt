/*
 * Wraps a Long key code in a type whose equality and hash depend only on code; the companion holds
 * named codes, each computed once by NativeKeys.keyCode.
 */
package unnamed

import androidx.annotation.Keep
/**
 * Keeps code shrinking from removing or renaming this class.
 */
@Keep
class KeyCode(val code: Long) {
    companion object {
        val keyBack: Long = NativeKeys.keyCode(4)
        val keyDpadUp: Long = NativeKeys.keyCode(19)
        val keyDpadDown: Long = NativeKeys.keyCode(20)
        val keyDpadLeft: Long = NativeKeys.keyCode(21)
        val keyDpadRight: Long = NativeKeys.keyCode(22)
        val keyDpadCenter: Long = NativeKeys.keyCode(23)

        val keyTab: Long = NativeKeys.keyCode(61)
        val keyEnter: Long = NativeKeys.keyCode(66)
        val keyEscape: Long = NativeKeys.keyCode(111)

        val keyPageUp: Long = NativeKeys.keyCode(92)
        val keyPageDown: Long = NativeKeys.keyCode(93)
        val keyNumpadEnter: Long = NativeKeys.keyCode(160)

        fun of(code: Long): KeyCode {
            return KeyCode(code)
        }

        fun codesEqual(first: Long, second: Long): Boolean {
            return first == second
        }
    }

    override fun toString(): String {
        return "Key code: $code"
    }

    /**
     * Instances are equal when their codes match, so KeyCode(7) equals KeyCode(7), and hashCode
     * follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        return other is KeyCode && KeyCode.codesEqual(this.code, other.code)
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }
}
