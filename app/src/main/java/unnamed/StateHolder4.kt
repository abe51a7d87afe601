package unnamed

/**
 * Implementations expose their value through a single provider: the current time (SystemClockSource).
 */
interface StateHolder4 {
    fun getProvider(): TimestampMilliseconds
}
