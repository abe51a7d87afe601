/*
 * Map-style descriptor pairing a key and a value descriptor under a serial name, adding nothing to
 * its base.
 */
package unnamed

internal class NamedPairTuple(serialName: String, keyDescriptor: SerialDescriptor, valueDescriptor: SerialDescriptor) :
    KeyValueDescriptor(serialName, keyDescriptor, valueDescriptor)
