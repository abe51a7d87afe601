/*
 * Tracks factories in a primary and a secondary bucket; a primary add writes to both buckets, and
 * a non-primary lookup accepts membership in either.
 */
package unnamed

class DualBucketSet {
    private val primary = Bucket<NodeFactory>()
    private val secondary = Bucket<NodeFactory>()

    fun add(
        style: NodeFactory,
        isPrimary: Boolean,
    ) {
        if (isPrimary) {
            primary.add(style)
            secondary.add(style)
        } else if (!primary.contains(style)) {
            // Reached only when the factory is not already in the primary bucket.
            secondary.add(style)
        }
    }

    fun contains(
        style: NodeFactory,
        isPrimary: Boolean,
    ): Boolean =
        when (isPrimary) {
            true -> primary.contains(style)
            false -> primary.contains(style) || secondary.contains(style)
        }

    fun hasAny(): Boolean = primary.nodes.isNotEmpty() || secondary.nodes.isNotEmpty()
}
