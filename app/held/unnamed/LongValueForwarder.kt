package unnamed

/**
 * Passes the non-consuming positionDelta of each InputChange to callback.onProgress, then consumes
 * the change.
 */
class LongValueForwarder(val callback: PlaybackCallback) : (InputChange) -> Unit {
    override fun invoke(it: InputChange) {
        val event = InputChangeUtils.positionDelta(it, false)
        callback.onProgress(event);
        it.consume()
    }
}
