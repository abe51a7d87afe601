/*
 * Suspends until the bottom sheet controller's awaitState call returns.
 */
package unnamed

public suspend fun BottomSheetController.awaitProfileState() {
    awaitState()
}
