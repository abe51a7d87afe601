package unnamed

internal class OptionalFieldReader(descriptor: SerialDescriptor) {
    private var readSuccess = false
    private val cache = DescriptorBitSet(descriptor, ::readIfAbsent)

    // An absent element counts as read when it is required and nullable
    private fun readIfAbsent(descriptor: SerialDescriptor, index: Int): Boolean {
        // An optional element always yields false. The result is also kept in readSuccess.
        readSuccess = !descriptor.isElementOptional(index) &&
                descriptor.getElementDescriptor(index).isNullable
        return readSuccess
    }
}
