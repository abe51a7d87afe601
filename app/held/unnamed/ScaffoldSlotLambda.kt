package unnamed

import androidx.compose.runtime.Composable

/** Builds the slot content that lays out the given parts with [SlotLayout]. */
internal fun scaffoldSlot(
    enabled: Boolean,
    variant: Int,
    title: @Composable () -> Unit,
    header: @Composable (HeaderScope) -> Unit,
    actions: @Composable () -> Unit,
    style: SlotLayoutStyle,
    footer: @Composable () -> Unit,
    overlay: @Composable (OverlayScope) -> Unit,
    overlayScope: OverlayScopeImpl,
): @Composable () -> Unit = {
    SlotLayout(
        enabled,
        variant,
        title,
        header,
        { overlay(overlayScope) },
        actions,
        style,
        footer,
    )
}
