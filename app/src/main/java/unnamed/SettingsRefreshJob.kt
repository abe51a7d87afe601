package unnamed

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends the caller's coroutine until the sheet is hidden.
 */
internal suspend fun runSettingsRefresh(sheet: ModalBottomSheetState) {
    sheet.hide()
}
