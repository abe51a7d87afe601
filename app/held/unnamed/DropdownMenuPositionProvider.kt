/*
 * Chooses where a dropdown popup sits relative to its anchor inside the window. The window and
 * popup sizes arrive as longs holding two 32-bit halves, with width in the high half and height in
 * the low half. The content offset packs two float dp values the same way. Horizontal and vertical
 * candidates are each tried in order, and the first one that fits wins. The callback then receives
 * the anchor and the resulting bounds, and the position is returned packed by packInts.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

internal class DropdownMenuPositionProvider(
    val contentOffset: Long,
    val density: DensityConverter,
    val onPositionCalculated: (AnimationScope, AnimationScope) -> Unit = { _, _ -> }
) : AnimationValueProvider {
    override fun computeValue(
        anchor: AnimationScope,
        windowSize: Long,
        accessibilityManager: LayoutDirection,
        popupSize: Long
    ): Long {
        // The min margin above and below the menu, relative to the screen.
        val verticalMargin = density.roundDpToPx(MenuItemHeight)
        // Each half's float bits are unpacked, then converted from dp to whole pixels.
        val xOffset = density.roundDpToPx(java.lang.Float.intBitsToFloat((contentOffset shr 32).toInt()))
        val yOffset = density.roundDpToPx(java.lang.Float.intBitsToFloat((contentOffset and 4294967295L).toInt()))

        // Compute horizontal position.
        val leftToAnchorLeft = anchor.left + xOffset
        val rightToAnchorRight = anchor.right - xOffset - (popupSize shr 32).toInt()
        val rightToWindowRight = (windowSize shr 32).toInt() - (popupSize shr 32).toInt()
        // leftToWindowLeft is 0 when the anchor starts left of the window; otherwise it is the
        // position that puts the popup flush against the window's right edge.
        val leftToWindowLeft = if (anchor.left < 0) 0 else rightToWindowRight
        val rightToWindowLeft = if (anchor.right <= (windowSize shr 32).toInt()) 0 else rightToWindowRight

        val x: Int

        // The first candidate that keeps the popup fully inside the window wins.
        if (accessibilityManager == LayoutDirection.Ltr) {
            x =
                sequenceOf(
                    leftToAnchorLeft,
                    rightToAnchorRight,
                    leftToWindowLeft
                )
                    .firstOrNull {
                        it >= 0 && it + (popupSize shr 32).toInt() <= (windowSize shr 32).toInt()
                    } ?: rightToAnchorRight
        } else {
            x =
                sequenceOf(
                    rightToAnchorRight,
                    leftToAnchorLeft,
                    rightToWindowLeft
                )
                    .firstOrNull {
                        it >= 0 && it + (popupSize shr 32).toInt() <= (windowSize shr 32).toInt()
                    } ?: rightToAnchorRight
        }

        // Compute vertical position.
        val topToAnchorBottom = max(anchor.bottom + yOffset, verticalMargin)
        val bottomToAnchorTop = anchor.top - yOffset - (popupSize and 4294967295L).toInt()
        val centerToAnchorTop = anchor.top - (popupSize and 4294967295L).toInt() / 2
        val anchorBottomToWindowBottom = (windowSize and 4294967295L).toInt() - (popupSize and 4294967295L).toInt() - verticalMargin

        val topToWindowTop = verticalMargin

        // The candidates are tried in order: below the anchor, above it, centred on the anchor's
        // top, then with verticalMargin left below the popup. A candidate fits only if it keeps
        // verticalMargin clear at both the top and bottom of the window.
        val resultList = sequenceOf(
            topToAnchorBottom,
            bottomToAnchorTop,
            centerToAnchorTop,
            anchorBottomToWindowBottom
        ).firstOrNull { pos ->
            pos.takeIf {
                it >= topToWindowTop && it + (popupSize and 4294967295L).toInt() <= (windowSize and 4294967295L).toInt() - verticalMargin
            } != null
        }

        // If nothing fits, the popup goes above the anchor even if that crosses the top margin.
        val y = resultList ?: bottomToAnchorTop

        // Reports the anchor and the final popup rectangle before the packed position is returned.
        onPositionCalculated(
            anchor,
            AnimationScope(
                left = x,
                top = y,
                right = x + (popupSize shr 32).toInt(),
                bottom = y + (popupSize and 4294967295L).toInt()
            )
        )

        return packInts(x, y)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false

        // Lambdas compare by reference, so passing a new callback instance makes two otherwise
        // identical providers unequal.
        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (onPositionCalculated != other.onPositionCalculated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "FcDropdownMenuPositionProvider(contentOffset=${OffsetFormatter.format(contentOffset)}, " +
                "density=$density, onPositionCalculated=$onPositionCalculated)"
    }
}
