/*
 * Two Compose helpers. offsetIndicatorRect turns a text offset into a rectangle one
 * cursor-thickness wide, mirrored horizontally for right-to-left layouts. pagerDragModifier makes
 * an element scrollable through a ScrollerPosition, whose orientation sets the axis and whose
 * maximum decides whether scrolling is enabled.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The offset is mapped from original to transformed text before the layout is asked for the cursor
 * rect; with no layout result the rect is Rect.Zero. Example: maxWidth 200, left 50, thickness 2
 * px gives x from 148 to 150 in RTL and from 50 to 52 otherwise.
 */
internal fun Density.offsetIndicatorRect(
    offset: Int,
    transformedText: TransformedText,
    layoutResult: TextLayoutResult?,
    isRtl: Boolean,
    maxWidth: Int
): Rect {
    val rect = if (layoutResult != null) {
        layoutResult.getCursorRect(transformedText.offsetMapping.originalToTransformed(offset))
    } else {
        Rect.Zero
    }
    val cursorWidthPx = TextCursorThickness.roundToPx()
    val left = rect.left
    val x1 = if (isRtl) maxWidth - left - cursorWidthPx else left
    val x2 = if (isRtl) maxWidth - left else cursorWidthPx + left
    return Rect(x1, rect.top, x2, rect.bottom)
}

fun Modifier.pagerDragModifier(
    scrollerPosition: ScrollerPosition,
    interactionSource: MutableInteractionSource?,
    enabled: Boolean
): Modifier = composed {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Reversed for vertical orientation and for horizontal left-to-right; only horizontal
    // right-to-left keeps the normal direction.
    val reverseDirection = scrollerPosition.orientationState.value == Orientation.Vertical || !isRtl
    val consumeScrollDelta: (Float) -> Float = remember(scrollerPosition) { ScrollDeltaConsumer(scrollerPosition) }
    // The ScrollableState below is created once, so it reads the consumer through this updated
    // state to always call the one remembered for the current scrollerPosition.
    val latestConsumeScrollDelta = rememberUpdatedState(consumeScrollDelta)
    val scrollableState = remember { ScrollableState { latestConsumeScrollDelta.value.invoke(it) } }
    val wrappedState = remember(scrollableState, scrollerPosition) {
        ScrollerScrollableState(scrollableState, scrollerPosition)
    }
    // Scrolling is disabled when the scroller's maximum is exactly 0; overscroll, fling behavior
    // and bring-into-view spec are all left null.
    Modifier.scrollable(
        state = wrappedState,
        orientation = scrollerPosition.orientationState.value,
        overscrollEffect = null,
        enabled = enabled && scrollerPosition.maximumState.floatValue != 0.0f,
        reverseDirection = reverseDirection,
        flingBehavior = null,
        interactionSource = interactionSource,
        bringIntoViewSpec = null
    )
}
