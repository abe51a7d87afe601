package unnamed

/**
 * Contract for a playback source that exposes a timeline and a position, with a suspending seek.
 */
interface PlaybackClock {
    val timeline: TimeRange

    val position: Long

    suspend fun seekTo(time: TimeRange, relative: Long)
}
