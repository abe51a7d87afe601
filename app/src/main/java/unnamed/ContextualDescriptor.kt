/*
 * Wraps a kotlinx.serialization SerialDescriptor and tags it with a KClass. Every structural query
 * is delegated unchanged to the wrapped descriptor. Only serialName differs: it adds the class's
 * simple name in angle brackets. Equality needs both the wrapped descriptor and the class to
 * match, so two wrappers of one descriptor for different classes are not equal.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlin.reflect.KClass

class ContextualDescriptor(
    private val original: SerialDescriptor,
    private val kClass: KClass<*>
) : SerialDescriptor {

    /**
     * Computed once at construction. For example, an original named Foo with class Bar gives
     * Foo<Bar>, and a class with no simple name gives Foo<null>.
     */
    override val serialName: String = original.serialName + "<" + kClass.simpleName + ">"

    override val isNullable: Boolean
        get() = original.isNullable

    override val kind: SerialKind
        get() = original.kind

    override val elementsCount: Int
        get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)

    override fun getElementAnnotations(index: Int): List<Annotation> =
        original.getElementAnnotations(index)

    override val annotations: List<Annotation>
        get() = original.annotations

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        original.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    override val isInline: Boolean
        get() = original.isInline

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    /**
     * Mixes the class hash and the derived serialName using the usual 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = kClass.hashCode()
        result = 31 * result + serialName.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ContextualDescriptor) return false
        // Only another ContextualDescriptor can be equal, and the wrapped descriptors are compared
        // with their own equals.
        return original == other.original && other.kClass == kClass
    }

    override fun toString(): String {
        return "ContextDescriptor(kClass: $kClass, original: $original)"
    }
}
