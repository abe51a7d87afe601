/*
 * Suspends on the controller's awaitExpanded and returns once that call completes.
 */
package unnamed

private suspend fun BottomSheetController.SettingsScreenCoroutine() {
    awaitExpanded()
}
