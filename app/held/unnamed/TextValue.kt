/*
 * A string value source whose toString returns the raw string.
 */
package unnamed

data class TextValue(override val value: String) : StringValueSource {
    override fun toString(): String = value
}
