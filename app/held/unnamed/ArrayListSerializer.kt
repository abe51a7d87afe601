/*
 * Serializes ArrayList values through CollectionSerializer. The ArrayList serves as both builder
 * and result, so decoding fills a fresh list and toResult hands it back without copying.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

class ArrayListSerializer<E>(element: KSerializer<E>) :
    CollectionSerializer<E, ArrayList<E>, ArrayList<E>>(element) {
    override val descriptor: SerialDescriptor = ArrayListDescriptor(element.descriptor)

    /**
     * Copies the existing list so that merging into it leaves the original untouched.
     */
    override fun ArrayList<E>.toBuilder(): ArrayList<E> = ArrayList(this)
    override fun builder(): ArrayList<E> = ArrayList()
    override fun ArrayList<E>.builderSize(): Int = size
    override fun ArrayList<E>.toResult(): ArrayList<E> = this
    override fun ArrayList<E>.insert(index: Int, element: E) {
        add(index, element)
    }
}
