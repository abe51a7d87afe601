/*
 * When invoked, builds a sealed polymorphic descriptor under the given name, with its elements
 * added by SealedElementsBuilder for the serializer.
 */
package unnamed

internal class LazyNamedDescriptor(private val name: String, private val serializer: SealedSerializer<Any>) :
    Function0<SerialDescriptor> {
    override fun invoke(): SerialDescriptor = buildSerialDescriptor(
        name,
        PolymorphicKind.SEALED,
        builderAction = SealedElementsBuilder(serializer),
    )
}
