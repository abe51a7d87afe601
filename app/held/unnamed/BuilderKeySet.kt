package unnamed

/**
 * Key set view of [builder]; removing keys changes the builder, adding keys is not supported.
 */
class BuilderKeySet<K, V>(
    val builder: MapBuilder<K, V>
) : AbstractMutableSet<K>() {
    override val size: Int
        get() = builder.size

    override fun contains(element: K): Boolean = builder.containsKey(element)

    /**
     * A key cannot be added without a value, so adding always throws.
     */
    override fun add(element: K): Boolean {
        throw UnsupportedOperationException()
    }

    /**
     * Returns false and leaves the builder unchanged when the key is absent.
     */
    override fun remove(element: K): Boolean {
        if (builder.containsKey(element)) {
            builder.remove(element)
            return true
        }
        return false
    }

    override fun iterator(): MutableIterator<K> {
        // The iterator walks the builder with eight preallocated node iterators.
        val nodeIterators = Array<NodeIterator<K, V>>(8) { KeyNodeIterator() }
        return BuilderKeysIterator(builder, nodeIterators)
    }

    /**
     * Clearing the keys empties the whole builder, values included.
     */
    override fun clear() {
        builder.clear()
    }
}
