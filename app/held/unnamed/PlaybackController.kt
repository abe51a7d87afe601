/*
 * Contract for a media player: state queries, an event stream, and lifecycle commands.
 */
package unnamed

interface PlaybackController {
    val isPlaying: Boolean
    val position: Long
    val state: PlaybackState
    val events: EventStream<PlaybackEvent>
    fun prepare()
    fun play()
    fun pause()
    fun reset()
    fun release()
}
