/*
 * Renders captured tokens as a path string that starts with $. A descriptor token adds a list
 * index or a dot and element name, the Root marker adds nothing, and any other token is quoted in
 * brackets, as in $['a'].
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

class JsonPathBuilder {
    lateinit var elements: Array<Any?>
    lateinit var indices: IntArray
    var lastIndex: Int = 0

    /**
     * Render a human-readable path string from captured tokens.
     */
    fun buildPath(): String = buildString {
        append("$")
        // Reads tokens 0 through lastIndex inclusive, so both arrays must hold at least lastIndex
        // + 1 entries.
        for (i in 0..lastIndex) {
            when (val token = elements[i]) {
                is SerialDescriptor -> appendDescriptor(token, indices[i])
                Root -> Unit // Nothing to render for this marker.
                else -> append("['").append(token).append("']")
            }
        }
    }

    override fun toString(): String = buildPath()

    object Root
}

private fun StringBuilder.appendDescriptor(descriptor: SerialDescriptor, index: Int) {
    if (descriptor.kind == StructureKind.LIST) {
        if (index != -1) {
            append("[")
            append(index)
            append("]")
        }
        return
    }
    if (index < 0) return

    append(".")
    append(descriptor.getElementName(index))
}
