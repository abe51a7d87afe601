/*
 * When told to show, sets the dirty flag, sends the stored popup to the collector and returns
 * false.
 */
package unnamed

class WaitForPopupCoroutine(
    private val popupManager: DirtyFlag,
    private val collector: pr6<PopupInfo>,
    private val popup: PopupInfo,
) {
    suspend fun waitFor(popup: Boolean): Boolean {
        if (popup) {
            popupManager.dirty = true
            collector.b(this.popup)
        }

        // The parameter shadows the stored popup, so this negates the flag it was passed.
        return !popup
    }
}
