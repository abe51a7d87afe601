/*
 * A JSON primitive whose text is the string form of any value, with a flag that decides whether it
 * reads and prints as a quoted string or as raw text.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonPrimitive

class RawJsonPrimitive(
    body: Any,
    private val isQuoted: Boolean,
    private val inlineDescriptor: SerialDescriptor?
) : JsonPrimitive() {
    override val content: String = body.toString()
    override val isString: Boolean
        get() = isQuoted

    init {
        // Only an inline-class descriptor, or none, is accepted; any other descriptor makes
        // construction throw IllegalArgumentException.
        require(inlineDescriptor == null || inlineDescriptor.isInline)
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other == null || this::class != other::class -> false
        // The inline descriptor plays no part in equality, so equal text and the same quoting are
        // enough; hashCode uses the same two fields.
        isQuoted != (other as RawJsonPrimitive).isQuoted -> false
        content != other.content -> false
        else -> true
    }

    override fun hashCode(): Int = isQuoted.hashCode() * 31 + content.hashCode()

    override fun toString(): String = if (isQuoted) StringBuilder()
        .apply { JsonStringEscaper.appendQuoted(content, this) }
        .toString() else content
}
