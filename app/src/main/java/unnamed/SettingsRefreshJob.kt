package unnamed

import androidx.compose.material.ModalBottomSheetState as BottomSheetController

/**
 * Suspends the caller's coroutine until the sheet is hidden.
 */
internal suspend fun runSettingsRefresh(sheet: BottomSheetController) {
    sheet.hide()
}
