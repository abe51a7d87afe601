/*
 * Shows a full-width modal dialog for a match: an optional avatar, two text lines and a button
 * labelled with the admin text, with a circular icon badge laid over the top centre. Whether the
 * dialog reacts to dismissal depends on downloadable: back press, outside taps and the dismiss
 * callback all act only when it is true. Dismissal runs onRefresh and does not hide the dialog
 * itself. The button runs onRetry whatever downloadable is. The badge image comes from restricted
 * and maskColor through IconImage.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme

/**
 * Side length of the square badge, used both for the clipped circle and for the icon image inside
 * it, so the two always match.
 */
val IconContainerSize: Dp = 100.dp

@Composable
fun MatchSummaryPanel(
    matchSummary: String,
    matchCount: String,
    admin: String,
    downloadable: Boolean,
    restricted: Int,
    maskColor: Long = ColorValue.Default,
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    avatar: @Composable (() -> Unit)? = null
) {
    // Remembered so the dismiss lambda keeps its identity across recompositions; it is rebuilt
    // when downloadable or onRefresh changes, otherwise it would keep a stale value of either.
    val onRetryAction = remember(downloadable, onRefresh) {
        {
            if(downloadable) {
                onRefresh()
            }
        }
    }

    // With usePlatformDefaultWidth false, the Box's fillMaxWidth spans the window minus 16dp on
    // each side instead of the platform's dialog width.
    Dialog(
        onDismissRequest = onRetryAction,
        properties = DialogProperties(
            dismissOnBackPress = downloadable,
            dismissOnClickOutside = downloadable,
            securePolicy = SecureFlagPolicy.Inherit,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopCenter
        ) {
            // Only the Column's content sees LocalContentOverride as null; the badge Box below
            // sits outside this provider.
            CompositionLocalProvider(LocalContentOverride provides null) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // When avatar is null nothing is drawn here, and the first text starts at the
                    // top of the Column.
                    avatar?.invoke()
                    Text(
                        text = matchSummary,
                    )
                    Text(
                        text = matchCount
                    )
                    Button(onClick = onRetry) {
                        Text(
                            text = admin
                        )
                    }
                }
            }
            // Circular icon badge drawn over the top of the content
            Box(
                modifier = Modifier
                    .size(IconContainerSize)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surface),
                contentAlignment = Alignment.Center
            ) {
                // The image is given a fixed size equal to the container, so it fills the clipped
                // circle.
                IconImage(restricted, ImageSize.Fixed(IconContainerSize, IconContainerSize), maskColor)
            }
        }
    }
}
