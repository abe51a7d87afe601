/*
 * Composes a custom Layout that has only a measure policy built from the pagination model and
 * callbacks, then a full-cover timer, then, in one case, a block-paging overlay. The pagination
 * model's mode and anchor, together with the isScrolling and isEnabled flags, decide whether each
 * extra piece shows.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextLayoutResult

class ComposableLayoutLambda(
    private val pagerState: PagerController,
    private val paginationState: PaginationModel,
    private val isScrolling: Boolean,
    private val isEnabled: Boolean,
    private val onAction: (TextLayoutResult) -> Unit,
    private val callbacks: LayoutCallbacks,
    private val theme: IntIndexMapping,
    private val composer: DensityConverter,
    private val flags: Int
) : LambdaBase(2) {

    @Composable
    operator fun invoke() {
        Layout(
            measurePolicy = LayoutContent(
                pagination = paginationState,
                onAction = onAction,
                callbacks = callbacks,
                theme = theme,
                composer = composer,
                recorder = flags
            )
        )

        // The timer border shows only while scrolling in a mode other than None, and only when the
        // anchor exists and reports ready. The null check stops the !! from throwing.
        val showTimerBorder = paginationState.mode() != PagingMode.None &&
            paginationState.anchor() != null &&
            paginationState.anchor()!!.isReady() &&
            isScrolling
        FullCoverTimer(paginationState = pagerState, isVisible = showTimerBorder)

        // The overlay is composed only in Cursor mode while scrolling with isEnabled false;
        // otherwise nothing more is added.
        val showOverlay = paginationState.mode() == PagingMode.Cursor &&
            !isEnabled &&
            isScrolling
        if (showOverlay) {
            BlockPagingOverlay(paginationState = pagerState)
        }
    }
}
