package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Closes what the competition page opened over itself (CommonCompetitionPageViewModel names it ConfigProvider; the
 * tree's ConfigProvider in src is another class, the comments SDK's config): its page collects [closes] and hides
 * its notifications sheet.
 */
class PageSheetNavigator {
    private val _closes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val closes: SharedFlow<Unit> = _closes

    fun close() {
        _closes.tryEmit(Unit)
    }
}
