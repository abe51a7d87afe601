/*
 * Subclass that passes name, original and updatable straight to NamedDescriptorPair and adds
 * nothing.
 */
package unnamed

class NamedPairHolder(name: String, original: SerialDescriptor, updatable: SerialDescriptor) :
    NamedDescriptorPair(name, original, updatable)
