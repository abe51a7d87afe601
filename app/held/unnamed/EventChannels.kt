/*
 * Exposes two shared ThreadLocalValue slots, one for a PrimaryChannelValue and one for a mutable
 * vector of SecondaryChannelEntry items.
 */
package unnamed

object EventChannels {
    val primaryChannel: ThreadLocalValue<PrimaryChannelValue> = ThreadLocalValue<PrimaryChannelValue>()
    val secondaryChannel: ThreadLocalValue<MutableVector<SecondaryChannelEntry>> = ThreadLocalValue<MutableVector<SecondaryChannelEntry>>()
}
