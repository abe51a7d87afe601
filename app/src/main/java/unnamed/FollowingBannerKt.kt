/*
 * Draws a bottom-aligned banner inside a parent Box, chosen by a SelectionState: nothing when
 * cleared, a deleted-items count with an undo button, or a selected-items count with a delete
 * button. FollowingBanner picks the text, colors, action button and divider for each state and
 * passes them to BannerContent, which lays out one fixed-height, full-width row at the bottom of
 * the parent. The delete button calls onDismiss and the undo button calls onUndo, so the caller
 * owns every state change. The deleted banner slides down by its own height while dismissing.
 */
package unnamed

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R

/**
 * Serves as both the banner height and the slide distance, so a dismissing banner moves exactly
 * its own height downward, out of its slot.
 */
val SnackbarHeight = 64.dp

@Composable
internal fun BoxScope.FollowingBanner(
    state: SelectionState,
    onDismiss: () -> Unit,
    onUndo: () -> Unit,
) {
    // One padding value is shared by both action buttons so the two states line up the same way.
    val buttonPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
    when (state) {
        // Cleared emits no composable, so the parent box shows no banner at all.
        SelectionState.Cleared -> { /* noop */ }
        is SelectionState.Deleted -> {
            // Slides the banner down out of view while it is being dismissed
            val offset: Dp by animateDpAsState(
                targetValue = if (state.isDismissing) SnackbarHeight else 0.dp,
                animationSpec = tween(durationMillis = 500),
            )
            // The count is passed twice: once to pick the plural form and once as the format
            // argument. For example, a count of 3 picks the plural form for 3 and fills in "3".
            // The offset comes before the background, so the background slides together with the
            // text.
            BannerContent(
                text = LocalContext.current.resources.getQuantityString(
                    R.plurals.page_following_deletedItems,
                    state.count,
                    state.count,
                ),
                color = BannerDeletedContentColor,
                content = {
                    TextButton(
                        text = stringResource(R.string.page_following_undo),
                        onClick = { onUndo() },
                        style = AppTheme.typography.button,
                        color = BannerDeletedContentColor,
                        contentPadding = buttonPadding,
                    )
                },
                showDivider = false,
                modifier = Modifier
                    .offset(y = offset)
                    .background(BannerDeletedBackgroundColor),
            )
        }
        is SelectionState.Selected -> {
            // Unlike the deleted state, there is no slide animation here. The divider is shown and
            // theme banner colors are used.
            BannerContent(
                text = LocalContext.current.resources.getQuantityString(
                    R.plurals.page_following_selectedItems,
                    state.count,
                    state.count,
                ),
                color = AppTheme.colors.bannerContent,
                content = {
                    TextButton(
                        text = stringResource(R.string.generic_delete),
                        onClick = onDismiss,
                        style = AppTheme.typography.button,
                        color = AppTheme.colors.bannerContent,
                        contentPadding = buttonPadding,
                    )
                },
                showDivider = true,
                modifier = Modifier.background(AppTheme.colors.bannerBackground),
            )
        }
    }
}

/**
 * Applies the caller's modifier first and then adds the fixed height, full width and bottom-center
 * alignment. The align call needs the BoxScope receiver, which is why this is a BoxScope
 * extension.
 */
@Composable
internal fun BoxScope.BannerContent(
    text: String,
    color: Color,
    content: @Composable () -> Unit,
    showDivider: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.then(
            Modifier
                .height(SnackbarHeight)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
        ),
    ) {
        // The divider is the first child of a Box with default alignment, so it sits along the top
        // edge, under the row.
        if (showDivider) {
            Divider(color = AppTheme.colors.divider)
        }
        // Horizontal padding keeps the label and button away from the edges, while the Row centers
        // them as a group.
        Box(modifier = Modifier.padding(horizontal = 8.dp)) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextCompose(
                    text = text,
                    style = AppTheme.typography.labelLarge,
                    modifier = Modifier.padding(start = 8.dp),
                    color = color,
                )
                // The action slot sits directly after the label within the same centered row.
                content()
            }
        }
    }
}
