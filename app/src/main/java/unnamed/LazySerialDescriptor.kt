/*
 * Wraps a SerialDescriptor that is built only when a member first needs it. Name, kind, element
 * count and every per-element query are forwarded to that descriptor. Annotations are always
 * empty, and nullability and inline status are always false, whatever the delegate reports.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

@OptIn(ExperimentalSerializationApi::class)
class LazySerialDescriptor(producer: () -> SerialDescriptor) : SerialDescriptor {
    /**
     * Kotlin's lazy is synchronized by default, so the producer runs at most once even across
     * threads.
     */
    val descriptor: SerialDescriptor by lazy(producer)

    override val serialName: String
        get() = descriptor.serialName
    override val kind: SerialKind
        get() = descriptor.kind
    override val elementsCount: Int
        get() = descriptor.elementsCount
    override val annotations: List<Annotation>
        get() = emptyList()
    override val isNullable: Boolean
        get() = false
    override val isInline: Boolean
        get() = false

    override fun getElementAnnotations(index: Int): List<Annotation> = descriptor.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor = descriptor.getElementDescriptor(index)

    override fun getElementIndex(name: String): Int = descriptor.getElementIndex(name)

    override fun getElementName(index: Int): String = descriptor.getElementName(index)

    override fun isElementOptional(index: Int): Boolean = descriptor.isElementOptional(index)
}
