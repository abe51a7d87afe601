package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Pager indicator which follows the current page of a [PagerState].
 * @param pagerState state of the pager whose current page and offset are tracked
 * @param modifier modifier to apply to this layout node
 * @param pageCount number of indicators to show
 * @param pageIndexMapping maps a pager page to an indicator index
 * @param activeColor color of the indicator of the current page
 * @param inactiveColor color of the other indicators
 * @param indicatorWidth width of each indicator
 * @param indicatorHeight height of each indicator
 * @param spacing spacing between indicators
 * @param shape shape of each indicator
 */
@ExperimentalPagerApi
@Composable
fun PagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    pageCount: Int = pagerState.pageCount,
    pageIndexMapping: (Int) -> Int = { it },
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.disabled),
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    shape: Shape = CircleShape,
) {
    // Keyed on pagerState so the bridge is rebuilt only for a new state object. The getters read
    // live values on every call.
    val stateBridge = remember(pagerState) {
        object : PagerStateBridge {
            override val currentPage: Int
                get() = pagerState.currentPage

            override val currentPageOffset: Float
                get() = pagerState.currentPageOffset
        }
    }
    PagerIndicatorContent(
        pagerState = stateBridge,
        pageCount = pageCount,
        modifier = modifier,
        pageIndexMapping = pageIndexMapping,
        activeColor = activeColor,
        inactiveColor = inactiveColor,
        indicatorWidth = indicatorWidth,
        indicatorHeight = indicatorHeight,
        spacing = spacing,
        shape = shape,
    )
}

/**
 * Draws pageCount inactive indicators, then one active indicator placed over them by scroll
 * position.
 */
@Composable
fun PagerIndicatorContent(
    pagerState: PagerStateBridge,
    pageCount: Int,
    modifier: Modifier = Modifier,
    pageIndexMapping: (Int) -> Int = { it },
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.disabled),
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    shape: Shape = CircleShape
) {
    // Width and spacing are rounded to pixels separately, so one step is their sum in pixels.
    val indicatorWidthPx = LocalDensity.current.run { indicatorWidth.roundToPx() }
    val spacingPx = LocalDensity.current.run { spacing.roundToPx() }

    // CenterStart lines up an x offset of 0 with the first indicator.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val indicatorModifier = Modifier
                .size(width = indicatorWidth, height = indicatorHeight)
                .background(color = inactiveColor, shape = shape)
            // A pageCount of zero or less draws nothing.
            repeat(pageCount) {
                Box(indicatorModifier)
            }
        }

        // The active indicator slides between the inactive ones following the scroll offset
        Box(
            Modifier
                .offset {
                    // Read inside the offset lambda, these state values move the indicator during
                    // placement without recomposing.
                    val position = pageIndexMapping(pagerState.currentPage)
                    val offset = pagerState.currentPageOffset
                    // The neighbour in the scroll direction. A zero offset has sign 0, so next
                    // equals position.
                    val next = pageIndexMapping(pagerState.currentPage + offset.sign.toInt())
                    // Example: position 1, next 2 and offset 0.25 give 1.25. The upper bound is
                    // kept at 0 or more, because coerceIn throws when max is below min, as it
                    // would for zero pages.
                    val scrollPosition = ((next - position) * offset.absoluteValue + position)
                        .coerceIn(0f, (pageCount - 1).coerceAtLeast(0).toFloat())
                    // With 8dp width and spacing at density 2, one step is 32px, so 1.25 gives x =
                    // 40. toInt truncates.
                    IntOffset(
                        x = ((spacingPx + indicatorWidthPx) * scrollPosition).toInt(),
                        y = 0
                    )
                }
                .size(width = indicatorWidth, height = indicatorHeight)
                .then(
                    if (pageCount > 0) Modifier.background(color = activeColor, shape = shape)
                    else Modifier
                )
        )
    }
}
