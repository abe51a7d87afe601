/*
 * Adds one element to a class descriptor for each registry entry, named by the entry key, in the
 * map's iteration order.
 */
package unnamed

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class DescriptorBuilder(private val registry: SealedSerializerRegistry<Any>) : (ClassSerialDescriptorBuilder) -> Unit {

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        for ((name, serializer) in registry.serializersByName) {
            builder.element(name, serializer.descriptor)
        }
    }
}
