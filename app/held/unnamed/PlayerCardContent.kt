/*
 * Draws a stats group layout inside a box with 8 dp bottom padding.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * List item showing a group of player stats.
 */
@Composable
fun LazyItemScope.PlayerCardContent(
    content: CompetitionPageAdData,
    result: BoxState<PlayerItem>,
    expanded: State<Boolean>,
) {
    Box(modifier = Modifier.padding(bottom = 8.dp)) {
        // The cast throws ClassCastException unless result is BoxState.Items, so callers must pass
        // that case.
        PlayerStatsGroupLayout(content, (result as BoxState.Items).items, expanded)
    }
}
