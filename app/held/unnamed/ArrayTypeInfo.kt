package unnamed

class ArrayTypeInfo
/**
 * @param elementDescriptor The descriptor of the items within the array
 */
(elementDescriptor: SerialDescriptor) :
    DescriptorBase(elementDescriptor) {
    // Every array descriptor reports this same name, whatever its element type.
    override val qualifiedName: String
        get() = "kotlin.Array"
}
