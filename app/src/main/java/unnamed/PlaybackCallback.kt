/*
 * Listener contract for playback events; seek and progress report a Long position.
 */
package unnamed

interface PlaybackCallback {
    fun onPlay()

    fun onSeek(position: Long)

    fun onPause()

    fun onProgress(position: Long)

    fun onCancel()

    fun onStop()
}
