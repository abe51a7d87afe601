/*
 * Exposes player position, duration, buffered position, playing state and a reset.
 */
package unnamed

interface PlaybackControls {
    fun getCurrentPosition(): Int

    fun reset()

    fun isPlaying(): Boolean

    fun getDuration(): Int

    fun getBufferedPosition(): Int

}
