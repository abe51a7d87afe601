/*
 * Renders a screen body from a LoadState. Success shows the match list built from the captured
 * callbacks, theme and state; Empty shows a no-matches text; Error shows an error view wired to
 * onRetry; Loading shows a padded header image. The constructor values are passed straight through
 * on each invocation.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ScreenContent(
    val host: GrpcServiceBase,
    val onNavigate: (CompetitionCard) -> Unit,
    val onAction: (MatchCard) -> Unit,
    val onSelect: (MatchListAction.Select) -> Unit,
    val theme: MatchListTheme,
    val state: ViewState,
    val items: TriFunction<ListItems>,
    val onRetry: () -> Unit,
) : Function4<Subscribable, LoadState<CombinedCardItem>, Composer, Int, Unit> {
    override fun invoke(
        scope: Subscribable,
        screenState: LoadState<CombinedCardItem>,
        composer: Composer,
        changed: Int,
    ) {
        // Each branch opens its own replaceable group with a distinct key, so switching states
        // replaces that branch's slots rather than reusing another's. Each start must be matched
        // by an end before the branch exits.
        when {
            screenState is LoadState.Success -> {
                composer.startReplaceableGroup(-1125338011)
                val loadState = screenState as LoadState.Success<CombinedCardItem>
                MatchListContent(
                    loadState.items,
                    host,
                    onNavigate,
                    onAction,
                    onSelect,
                    theme,
                    state,
                    items,
                    composer,
                    0
                )
                composer.endReplaceableGroup()
            }
            screenState is LoadState.Empty -> {
                composer.startReplaceableGroup(-867568731)
                NoMatchesText(composer, 0)
                composer.endReplaceableGroup()
            }
            // Error and Loading are matched by equality, not by type, so each is treated as a
            // single instance.
            screenState == LoadState.Error -> {
                composer.startReplaceableGroup(-867566943)
                ErrorState(
                    null,
                    0L,
                    onRetry,
                    composer,
                    0,
                    3
                )
                composer.endReplaceableGroup()
            }
            screenState == LoadState.Loading -> {
                composer.startReplaceableGroup(-867564007)
                val mediumGap = ImageTitleItem.mediumGap
                val smallGap = ImageTitleItem.smallGap
                // Uses smallGap on both sides and mediumGap on top, with no bottom padding.
                val eventsList = Modifier.padding(start = smallGap, top = mediumGap, end = smallGap)
                HeaderImage(
                    0,
                    0,
                    composer,
                    eventsList
                )
                composer.endReplaceableGroup()
            }
            else -> {
                // Any state not matched above fails here rather than rendering nothing.
                throw NoWhenBranchHelper.createNoWhenBranchError(composer, -867586747)
            }
        }
    }
}
