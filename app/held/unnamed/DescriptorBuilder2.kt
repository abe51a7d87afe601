/*
 * Builds an object-kind serial descriptor named "kotlin.Unit" with no type parameters, passing
 * element setup to an ObjectDescriptorBuilder around the given serializer.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer

class DescriptorBuilder2(
    private val serializer: ObjectSerializer<Any>,
) : () -> SerialDescriptor {
    private val unitClassName: String = "kotlin.Unit"

    override fun invoke(): SerialDescriptor {
        // Each call builds a fresh descriptor; the spread empty array supplies zero type
        // parameters.
        return buildSerialDescriptor(
            unitClassName,
            StructureKind.OBJECT,
            *emptyArray(),
            builder = ObjectDescriptorBuilder(serializer)
        )
    }
}
