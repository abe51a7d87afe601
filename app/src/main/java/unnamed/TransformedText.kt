/*
 * A value type that pairs annotated text with an offset mapping. Two instances are equal only when
 * both the text and the mapping are equal.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * Holds a transformed text with a mapping from the original text.
 */
internal class TransformedText(
    val text: AnnotatedString,
    val offsetMapping: IntIndexMapping,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransformedText) return false

        if (text != other.text) return false
        // The mapping is compared with its own equals, so equality follows that type's rule.
        if (offsetMapping != other.offsetMapping) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Both hashes are combined with the multiplier 31, so equal instances give equal hashes,
        // as equals requires.
        result = 31 * result + offsetMapping.hashCode()
        return result
    }

    override fun toString(): String = "TransformedText(text=$text, offsetMapping=$offsetMapping)"
}
