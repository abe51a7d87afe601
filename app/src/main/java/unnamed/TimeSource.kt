/*
 * Abstracts a clock that reads as a Long and can be reset.
 */
package unnamed

internal interface TimeSource {
    fun currentTime(): Long

    fun reset()
}
