/*
 * Builds a Set through a LinkedHashSet, which keeps first-insertion order and drops duplicates.
 */
package unnamed

class LinkedHashSetCodec<E>(eSerializer: MutableStateStore) : CollectionSerializerBase<E, Set<E>, LinkedHashSet<E>>(eSerializer) {
    override val descriptor: TypeDescriptor = LinkedHashSetDescriptor(eSerializer.descriptor)

    override fun Set<E>.toBuilder(): LinkedHashSet<E> = LinkedHashSet(this)

    override fun builder(): LinkedHashSet<E> = LinkedHashSet()

    override fun LinkedHashSet<E>.builderSize(): Int = size

    /**
     * The index is ignored, and a repeated element leaves the set unchanged, so builderSize can
     * end up smaller than the number of elements read.
     */
    override fun LinkedHashSet<E>.insert(index: Int, element: E) {
        add(element)
    }

    override fun LinkedHashSet<E>.toResult(): Set<E> = this
}
