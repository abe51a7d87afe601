/*
 * Collapses the sheet when it is expanded; any other state expands it.
 */
package unnamed

suspend fun BottomSheetController.toggleBottomSheet() {
    when (state) {
        BottomSheetValue.Expanded -> collapse()
        else -> expand()
    }
}
