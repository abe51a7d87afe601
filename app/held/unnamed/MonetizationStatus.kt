package unnamed

/**
 * Monetization state, as a current value and as a stream.
 */
interface MonetizationStatus {
    fun isMonetized(): Boolean
    fun monetizedFlow(): ValueStream<Boolean>
}
