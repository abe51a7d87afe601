package unnamed

import androidx.annotation.Keep
@Keep
object CoroutineUtils3 {
    /**
     * Suspends until a matching event arrives and returns only its first pointer.
     */
    suspend fun awaitAllReady(host: PointerEventHost): PointInputEvent {
        // Wait for pointer events until every pointer has just gone down.
        var result = host.dispatchPointerEvent(Dispatcher2.Main)

        while (true) {
            if ((result.type and 0x42) != 0) {
                // A pointer counts only if it is unconsumed and pressed now, but not in the
                // previous event.
                val allDown = result.pointers.all { change ->
                    !change.isConsumed() &&
                            !change.previousPressed &&
                            change.pressed
                }
                if (allDown) {
                    return result.pointers[0]
                }
            }
            result = host.dispatchPointerEvent(Dispatcher2.Main)
        }
    }

    /**
     * The 16 least significant bits of this Int.
     */
    fun lowWord(i: Int): Short = i.toShort()

    /**
     * The 16 most significant bits of this Int.
     */
    fun highWord(i: Int): Short = (i ushr 16).toShort()
}
