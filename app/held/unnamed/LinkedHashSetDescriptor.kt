/*
 * Describes a serialized LinkedHashSet, differing from its base only in name.
 */
package unnamed

class LinkedHashSetDescriptor(elementDescriptor: SerialDescriptor) :
    DescriptorBase(elementDescriptor)
{

    override fun qualifiedName(): String = "kotlin.collections.LinkedHashSet"

}
