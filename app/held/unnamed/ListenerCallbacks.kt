/*
 * Defines a callback interface that tells a listener about a session's lifecycle, its SessionInfo
 * changes, source events, and bounds or text layout changes; the interface holds no state of its
 * own.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

/**
 * onInitialize, onBoundsChanged and onLayoutUpdate default to doing nothing; implementers must
 * supply every other callback.
 */
@InternalApi
interface ListenerCallbacks {
    fun onInitialize() {}

    fun onReady()

    /**
     * previous is nullable, so implementations must handle a change that has no earlier
     * SessionInfo.
     */
    fun onStateChanged(previous: SessionInfo?, current: SessionInfo)

    fun onSourceEvent(errorResult: SessionInfo, status: ImeOptions, listener: ListResultHandler, emitter: PlaybackSource.Callback)

    fun onReset()

    fun onBoundsChanged(rectF: Rect2) {}

    fun onRelease()

    fun onLayoutUpdate(
        session: SessionInfo,
        streamStack: SelectionMapping,
        split: TextLayoutResult,
        details: OwnerUpdateHandler,
        point: Rect2,
        pointF: Rect2,
    ) {
    }
}
