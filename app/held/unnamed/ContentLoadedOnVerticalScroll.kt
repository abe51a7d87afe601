/*
 * Shows the content and, on top of it, an overlay that appears once scrolling starts on content
 * that was not loaded when first composed. The content is hidden with alpha rather than removed
 * while loading, and the overlay gets the opposite alpha.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

@Composable
fun ContentLoadedOnVerticalScroll(
    contentId: ContentId,
    scrollState: ScrollState,
    isLoaded: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable (Modifier) -> Unit = {},
    overlay: @Composable ColumnScope.() -> Unit,
) {
    val itemBinder = LocalItemBinder.current
    // Keyed by contentId, so the item binder's wasLoaded flag is read again only when a different
    // id is shown.
    val wasLoaded = remember(contentId) { itemBinder.stateFor(contentId).wasLoaded }
    val overlayShown = remember { mutableStateOf(false) }
    // If wasLoaded is true the overlay never shows; after the first scroll, the latch in
    // overlayShown keeps it showing when scrolling stops.
    val showOverlay = rememberDerivedState {
        !wasLoaded && (overlayShown.value || scrollState.isScrollInProgressCompat())
    }
    Box(
        modifier.then(
            androidx.compose.foundation.layout.i.d(
                androidx.compose.foundation.layout.i.r(Modifier),
                1f
            )
        )
    ) {
        content(Modifier.alpha(if (isLoaded) 1f else 0f))
        if (showOverlay.value) {
            // Remember that the overlay has been shown once.
            LaunchedEffect(null) {
                overlayShown.value = true
            }
            Column(Modifier.alpha(if (!isLoaded) 1f else 0f)) {
                overlay()
            }
        }
    }
}
