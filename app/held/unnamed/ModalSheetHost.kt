/*
 * Shows a modal sheet in a ComposeDialog only while its ModalSheetState is mounted, and hands a
 * computed height limit, a horizontal inset, the styling and a remembered SheetContentTracker to
 * DialogContent. The tracker is emptied whenever the state becomes unmounted, and dismissal calls
 * onDismiss, which clears the state by default.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

object ModalSheetHost {

    @Composable
    fun rememberSheetState() = rememberSaveable(saver = ModalSheetState.Saver()) {
        ModalSheetState()
    }

    @Composable
    fun ModalSheet(
        state: ModalSheetState = rememberSheetState(),
        listOptions: ListOptions = ListOptions(true, true, SecurePolicy.Inherit, true, true),
        customColor: Color = ContentColorKey.current.getSurface(),
        customShape: Shape = LazyProvider.lazyInstance.current.medium,
        isModeless: ModalSheetProperties? = null,
        isPersistent: Float = 24f,
        showScrim: Boolean = true,
        onDismiss: (ModalSheetState) -> Unit = ModalSheetState::clear,
        customTitle: @Composable ScopeHolder3.() -> Unit = {},
        content: @Composable ModalSheetScope.() -> Unit,
    ) {
        val contentTracker = remember { SheetContentTracker(state) }
        // Once the sheet is hidden, the tracked content is reset.
        DisposableEffect(state.isMounted) {
            // The effect reruns on every isMounted change, so the tracker is also cleared on first
            // composition when the sheet starts out unmounted.
            if (!state.isMounted) {
                contentTracker.entries.clear()
                contentTracker.keys.clear()
                contentTracker.entryCount.set(0)
                contentTracker.keyCount.set(0)
            }
            onDispose { }
        }
        BoxWithConstraints {
            // Widths up to 600 dp count as compact, and the height limit is the screen height
            // minus 96 dp, e.g. an 800 dp tall screen gives 704 dp; wider screens get a fixed 560
            // dp.
            val isCompactWidth = LocalConfiguration.current.screenWidthDp <= 600
            val heightDp = if (isCompactWidth) {
                (LocalConfiguration.current.screenHeightDp - 96).dp
            } else {
                560.dp
            }
            // The same limit is converted to whole pixels at the current density, e.g. 704 dp at
            // density 2 gives 1408 px.
            val maxHeightPx = LocalDensity.current.run {
                heightDp.toPx().toInt()
            }
            // A sheet that spans the whole screen width gets a horizontal inset.
            val horizontalPadding =
                if (LocalConfiguration.current.screenWidthDp.dp == maxWidth) 16.dp else 0.dp
            if (state.isMounted) {
                // This is reassigned on every composition while the sheet is mounted; without a
                // LocalSurfaceOverlay value the plain surface color is used and customColor is
                // ignored here.
                state.surfaceColor = LocalSurfaceOverlay.current?.overlayColor(isPersistent, customColor)
                    ?: ContentColorKey.current.getSurface()
                ComposeDialog(
                    onDismiss = { onDismiss(state) },
                    options = listOptions,
                    content = {
                        DialogContent(
                            heightDp = heightDp,
                            horizontalPadding = horizontalPadding,
                            customColor = customColor,
                            customShape = customShape,
                            isModeless = isModeless,
                            isPersistent = isPersistent,
                            contentTracker = contentTracker,
                            maxHeightPx = maxHeightPx,
                            customTitle = customTitle,
                            content = content,
                        )
                    },
                )
            }
        }
    }
}
