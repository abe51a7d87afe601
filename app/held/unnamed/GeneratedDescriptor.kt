/*
 * A SerialDescriptor filled in by calling addElement once per element, in index order. Element
 * descriptors, type-parameter descriptors and the hash are computed lazily from
 * generatedSerializer. Equality compares the serial name, type-parameter descriptors, element
 * count, and each element's serial name and kind.
 */
package unnamed

import kotlin.collections.List

internal open class GeneratedDescriptor(
    override val serialName: String,
    private val generatedSerializer: ParameterizedSerializer<*>?,
    override val elementsCount: Int
) : SerialDescriptor, KeyProvider {


    /**
     * Starts at -1 so that the first addElement call writes index 0.
     */
    private var position: Int = -1

    override val kind: SerialKind get() = Idle
    override val isNullable: Boolean get() = false
    override val isInline: Boolean get() = false

    override fun getAnnotations(): List<Annotation> = emptyList()
    /**
     * Each element name keeps this placeholder until addElement reaches its index.
     */
    private val elementNames: Array<String> = Array(elementsCount) { "[UNINITIALIZED]" }
    private val elementAnnotations: Array<MutableList<Annotation>?> = arrayOfNulls(elementsCount)
    private val elementOptionals = BooleanArray(elementsCount)
    /**
     * Stays empty until the last element is added, so getElementIndex returns -3 for every name
     * before then.
     */
    private var indices: Map<String, Int> = emptyMap()

    override fun getElementName(index: Int): String = elementNames[index]

    /**
     * The hash is computed once and then reused from the lazy value.
     */
    override fun hashCode(): Int = hashCodeValue.value

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index] ?: emptyList()

    override fun getKeys(): Set<String> {
        return indices.keys
    }

    /**
     * With no generatedSerializer the array is empty, so any index throws.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor = childSerializers.value[index].descriptor
    override fun isElementOptional(index: Int): Boolean = elementOptionals[index]

    override fun equals(other: Any?): Boolean {
        return this === other || other is GeneratedDescriptor && serialName == other.serialName && typeParameterDescriptors.value.contentEquals(
            other.typeParameterDescriptors.value
        ) &&
                elementsCount == other.elementsCount && (0 until elementsCount).all { index ->
            getElementDescriptor(index).serialName== other.getElementDescriptor(index).serialName && getElementDescriptor(
                index
            ).kind== other.getElementDescriptor(index).kind
        }
    }

    /**
     * -3 is returned for names that are unknown.
     */
    override fun getElementIndex(name: String): Int = indices[name] ?: -3

    private val childSerializers = lazyWithMode(LazyMode.PUBLICATION) {
        generatedSerializer?.childSerializers() ?: emptyArray()
    }

    private val typeParameterDescriptors: LazyValue<Array<SerialDescriptor>> = lazyWithMode(LazyMode.PUBLICATION) {
        compactDescriptorArray(generatedSerializer?.typeParametersSerializers()?.map { it.descriptor })
    }

    private val hashCodeValue: LazyValue<Int> = lazyWithMode(LazyMode.PUBLICATION) {
        hashCodeImpl(this, typeParameterDescriptors.value)
    }

    internal fun addElement(name: String, isOptional: Boolean) {
        // A call beyond elementsCount overflows the arrays. For example, with elementsCount 2, a
        // third call writes index 2 and throws.
        val i = ++position
        elementNames[i] = name
        elementOptionals[i] = isOptional
        elementAnnotations[i] = null
        // The name-to-index map is built once the last element is added.
        if (i == elementsCount - 1) {
            indices = HashMap<String, Int>().apply {
                // If two elements share a name, the later index overwrites the earlier one.
                elementNames.forEachIndexed { index, name ->
                    put(name, index)
                }
            }
        }
    }
    /**
     * Renders as name(element: elementSerialName, ...). For example, two Int fields give "Point(x:
     * kotlin.Int, y: kotlin.Int)".
     */
    override fun toString(): String = (0 until elementsCount)
        .joinToString(", ", prefix = "$serialName(", postfix = ")") { i ->
            getElementName(i) + ": " + getElementDescriptor(i).serialName }
}
