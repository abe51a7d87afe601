/*
 * Wraps an element descriptor and reports a HashSet type name.
 */
package unnamed

class HashSetDescriptor(descriptor: SerialDescriptor) :
    DescriptorBase(descriptor) {

    override fun getTypeName() = "kotlin.collections.HashSet"
}
