/*
 * Wraps an attribute map but reports no id: getId returns null.
 */
package unnamed

internal class Identifiable(
    val attributes: Map<String, Any>
): Identifiable3 {
    override fun getId(): String? {
        return null
    }
}
