/*
 * Forwards an Offset's packed value to the playback callback's onSeek.
 */
package unnamed

class ForwardTimestampLambda(private val parent: PlaybackCallback) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        parent.onSeek(offset.packedValue)
    }
}
