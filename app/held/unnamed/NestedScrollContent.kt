/*
 * Composable body, run inside a column, that emits a LazyColumn. The list fills the available
 * space and is attached to Mode1's nested-scroll connection. Its item content is a remembered
 * lambda built from the list states, loading flags, end-reached flag and callbacks held here.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import kotlin.Unit

internal class NestedScrollContent(
    val state: CommentState,
    val items: ListState<Data>,
    val isLoadingInitial: Boolean,
    val isLoadingAdditional: Boolean,
    val endReached: Boolean,
    val callbacks: CommentingScreenCallbacks,
    val showContent: ListState<Comment2>
) : TriFunction<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        flags: Int
    ) {
        // The mask keeps bits 0, 4 and 6 of flags, and the group is skipped only when that gives
        // exactly 16 and the composer allows skipping. For example, flags 16 can skip, while flags
        // 17 masks to 17 and always emits the list.
        if (flags and 0b1010001 != 16 || !composer.skipping) {
            LocalRecomposeScope.LazyColumn(
                state, Modifier.nestedScroll(
                    Mode1.nestedScrollConnection, null
                ).fillMaxSize(), null, null, 0, 0.0f, null, null, false, false, null, null, null, rememberComposableLambda(
                    -108396888,
                    CommentListContent(items, isLoadingInitial, isLoadingAdditional, endReached, callbacks, showContent),
                    composer
                ), composer, 0x0, 3072, 8188
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
