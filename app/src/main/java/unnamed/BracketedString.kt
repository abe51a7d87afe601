/*
 * Wraps a string so that toString shows it in angle brackets, for example "<abc>".
 */
package unnamed

/**
 * String (angle brackets).
 */
class BracketedString(val value: String) {
    override fun toString(): String {
        return "<$value>"
    }
}
