/*
 * Holds a string whose equality ignores case. "ABC" and "abc" are equal and share a hash, while
 * toString keeps the original casing.
 */
package unnamed

class CaseInsensitiveString(val content: String) {

    private val lowerHash: Int = content.lowercase().hashCode()

    override fun equals(other: Any?): Boolean =
        other is CaseInsensitiveString && other.content.equals(content, true)

    override fun hashCode(): Int {
        return lowerHash
    }

    override fun toString(): String {
        return content
    }
}
