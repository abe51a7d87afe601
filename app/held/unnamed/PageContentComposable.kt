/*
 * Draws a page as a vertical list whose opacity follows visibleState and whose nested scrolling
 * goes through a connection over dismissState. The list's content object is built inside remember,
 * so it is kept across recompositions and rebuilt only when one of its inputs changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import androidx.compose.runtime.MutableState

internal class PageContentComposable(
    private val scope: mb9,
    private val dismissState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
    private val flag: ValueProvider5<Boolean>,
    private val contentRenderer: ComposeContentRenderer,
    private val adData: TeamPageAdData,
    private val pageColors: SportsDataPageColors,
    private val pageRenderer: PageContentRenderer,
    private val contentSource: PageContentSource
) {
    /**
     * Being an operator invoke, an instance is called like a composable function.
     */
    @Composable
    operator fun invoke() {
        // A new connection is built on each recomposition and shares dismissState with the list
        // content.
        val scrollConnection = DismissScrollConnection(dismissState)
        // Visibility only switches alpha between 1 and 0; the list is composed either way.
        applyAlpha(
            Modifier,
            if (visibleState.value) 1.0f else 0.0f
        )
            .nestedScroll(scrollConnection)
            .run {
                // scope is handed over as the list's lazyListState and also goes to the content,
                // so both use the same scope.
                ListLayouts.verticalList(
                    modifier = this,
                    lazyListState = scope,
                    content = remember(contentSource, dismissState, adData, flag, contentRenderer, pageColors, scope, pageRenderer) {
                        // All eight constructor values used here are also remember keys, so
                        // replacing any one of them builds a new PageListContent.
                        PageListContent(contentSource, contentRenderer, dismissState, adData, flag, pageColors, scope, pageRenderer)
                    }
                )
            }
    }
}
