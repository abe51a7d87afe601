package unnamed

/**
 * Suspends the caller's coroutine until the sheet's awaitRefresh returns.
 */
internal suspend fun runSettingsRefresh(sheet: BottomSheetController) {
    sheet.awaitRefresh()
}
