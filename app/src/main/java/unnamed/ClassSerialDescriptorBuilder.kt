package unnamed

/**
 * The element lists are parallel: index i in each describes the same element, in insertion order.
 */
class ClassSerialDescriptorBuilder(internal val serialName: String) {
    internal var annotations: List<Annotation> = emptyList()

    internal val elementNames = ArrayList<String>()
    /**
     * Used only to detect duplicates; elementNames keeps the order.
     */
    private val elementNameSet = HashSet<String>()
    internal val elementDescriptors = ArrayList<SerialDescriptor>()
    internal val elementAnnotations = ArrayList<List<Annotation>>()
    internal val elementOptionality = ArrayList<Boolean>()

    /**
     * Adds a new element to serial descriptor being built.
     * @param elementName name of the element
     * @param descriptor descriptor of the element kind
     * @param annotations possibly empty list of element annotations
     * @param isOptional whether this element is optional
     */
    fun addElement(elementName: String, descriptor: SerialDescriptor, annotations: List<Annotation>, isOptional: Boolean) {
        // A duplicate name throws IllegalArgumentException before any list changes, so the lists
        // stay aligned.
        require (elementNameSet.add(elementName)) { "Element with name '$elementName' is already registered in $serialName" }
        elementNames.add(elementName)
        elementDescriptors.add(descriptor)
        elementAnnotations.add(annotations)
        elementOptionality.add(isOptional)
    }

    companion object {
        @JvmStatic
        fun addElementNoAnnotations(builder: ClassSerialDescriptorBuilder, elementName: String, descriptor: SerialDescriptor) {
            // Adds a required element with no annotations.
            builder.addElement(elementName, descriptor, emptyList(), false)
        }
    }
}
