package unnamed

/**
 * Implementations expose their value through a single ValueProvider2.
 */
interface StateHolder4 {
    fun getProvider(): TimestampMilliseconds
}
