/*
 * Declares the base a media component extends: subclasses must supply the timer, decoder, clock,
 * session, analytics and config objects, the execute and post entry points, isReady, release, and
 * factories that build a loader, cache and sink from a MediaSource. Every on* callback defaults to
 * an empty body, so subclasses override only the events they handle.
 */
package unnamed

abstract class AbstractMediaBase() {

  /**
   * The state argument is not stored; this constructor only delegates to the no-argument one.
   */
  constructor(state: Int) : this()

  companion object {
    const val DEFAULT_STATE = 0
  }

  abstract val timer: MediaTimer

  open fun onRangeChanged(kind: Int, playedTimeMs: Long, loadedPositionUs: Long) {}

  open fun onBitrateChanged(loadingTimeMs: Long) {}

  open fun onTimestampChanged(rendererState: Long) {}

  open fun onMetadata(metadata: MediaMetadata) {}

  abstract val decoder: MediaDecoder

  abstract val clock: MediaClock

  abstract val session: MediaSession

  open fun onSeekRequested(seekType: Int, offset: Long) {}

  abstract val analytics: MediaAnalytics

  open fun onDurationChanged(duration: Long) {}

  open fun onBufferChanged(state: Int) {}

  open fun onErrorCode(errorCode: Int) {}

  open fun onPositionUpdate(positionMs: Long) {}

  abstract fun execute(operation: String, args: OperationArgs): Any?

  abstract fun post(action: Runnable, name: String)

  abstract val isReady: Boolean

  abstract fun release()

  abstract fun createLoader(source: MediaSource): MediaLoader

  abstract fun createCache(source: MediaSource): MediaCache

  abstract fun createSink(source: MediaSource, renderer: MediaCache): MediaSink

  abstract val config: NamedComponent

}
