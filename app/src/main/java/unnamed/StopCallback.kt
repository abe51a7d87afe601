/*
 * Lambda that forwards each call to the playback callback's onStop.
 */
package unnamed

class StopCallback(
    private val lifecycle: PlaybackCallback
) : () -> Unit {

    override fun invoke() = lifecycle.onStop()
}
