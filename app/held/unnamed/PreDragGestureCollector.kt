package unnamed

import androidx.annotation.Keep
class PreDragGestureCollector(private val observer: PlaybackCallback) {
    suspend fun PointerEventHost.collect() {
        val down = awaitFirstDown()
        // Playback starts as soon as the first pointer goes down, before any drag is detected.
        observer.onPlay()
        var event = dispatchPointerEvent(PointerEventPass2.Main)
        // Keep waiting while the pointer that went down is still pressed.
        while (event.pointers.any { change -> PointerIdUtils.areEqual(change.id, down.id) && change.pressed }) {
            event = dispatchPointerEvent(PointerEventPass2.Main)
        }
        // Pauses once the original pointer lifts or leaves the event; other pointers don't keep it
        // playing.
        observer.onPause()
    }
}
