/*
 * Sizes one child within pixel bounds built from four Dp limits. The computedConstraints getter
 * turns those limits into pixel constraints for the current density, and every lookup and resolve
 * call recomputes it rather than caching it. Each lookup method either returns the fixed bound or
 * clamps a value converted by the measurer. resolve mixes those bounds with the incoming
 * constraints, measures the child, and places it at the origin.
 */
package unnamed

import androidx.compose.ui.Modifier

class ConstrainedSizeModifier : Modifier.Node(), ResolverWithContext {
    var minWidth: Dp = Dp(0f)
    var minHeight: Dp = Dp(0f)
    var maxWidth: Dp = Dp(0f)
    var maxHeight: Dp = Dp(0f)
    var matchIncoming: Boolean = false

    /**
     * A max left unspecified becomes Int.MAX_VALUE (unbounded), and each min is clamped into
     * 0..max. For example, at density 2 with maxWidth 100dp and minWidth 150dp, the max is 200px
     * and the min of 300px drops to 200px.
     */
    val Density.computedConstraints: Long
        get() {
            val maxWidthInt =
                if (!maxWidth.isUnspecified) maxWidth.roundToPx().coerceAtLeast(0) else Int.MAX_VALUE
            val maxHeightInt =
                if (!maxHeight.isUnspecified) maxHeight.roundToPx().coerceAtLeast(0)
                else Int.MAX_VALUE
            var minWidthInt =
                if (!minWidth.isUnspecified) minWidth.roundToPx().coerceAtMost(maxWidthInt)
                    .coerceAtLeast(0) else 0
            // The min can reach Int.MAX_VALUE only when the max is Int.MAX_VALUE. It is reset to 0
            // so the minimum never demands an infinite size.
            if (minWidthInt == Int.MAX_VALUE) {
                minWidthInt = 0
            }
            var minHeightInt =
                if (!minHeight.isUnspecified) minHeight.roundToPx().coerceAtMost(maxHeightInt)
                    .coerceAtLeast(0) else 0
            if (minHeightInt == Int.MAX_VALUE) {
                minHeightInt = 0
            }
            return createConstraints(minWidthInt, maxWidthInt, minHeightInt, maxHeightInt)
        }

    /**
     * lookupShort, lookupWide and lookupFlag follow the same pattern. If the bound for that
     * dimension is fixed (min equals max), it returns the fixed value. Otherwise it converts the
     * argument through the measurer and clamps it into the range.
     */
    override fun lookupInt(
        resolver: LayoutDirectionOwner,
        measurer: SizeConverter,
        cId: Int
    ): Int {
        val constraints = resolver.computedConstraints
        return if (constraints.hasFixedWidth) {
            constraints.maxWidth
        } else {
            measurer.toPx(cId).constrainWidth(constraints)
        }
    }

    override fun lookupShort(
        resolver: LayoutDirectionOwner,
        measurer: SizeConverter,
        fixedWeight: Int
    ): Int {
        val constraints = resolver.computedConstraints
        return if (constraints.hasFixedHeight) {
            constraints.maxHeight
        } else {
            measurer.scale(fixedWeight).constrainHeight(constraints)
        }
    }

    override fun lookupWide(
        resolver: LayoutDirectionOwner,
        measurer: SizeConverter,
        value: Int
    ): Int {
        val constraints = resolver.computedConstraints
        return if (constraints.hasFixedHeight) {
            constraints.maxHeight
        } else {
            measurer.toDp(value).constrainHeight(constraints)
        }
    }

    override fun lookupFlag(
        resolver: LayoutDirectionOwner,
        measurer: SizeConverter,
        value: Int
    ): Int {
        val constraints = resolver.computedConstraints
        return if (constraints.hasFixedWidth) {
            constraints.maxWidth
        } else {
            measurer.toSp(value).constrainWidth(constraints)
        }
    }

    /**
     * If matchIncoming is set, the incoming constraints in index go through enforce with the
     * computed ones. Otherwise each of the four bounds is taken from the computed constraints when
     * its Dp is specified.
     */
    override fun resolve(
        awaiter: MeasureScope,
        target: Measurer,
        index: Long
    ): MeasurableBox {
        val wrapped = awaiter.computedConstraints
        val constraints = if (matchIncoming) {
            // enforce incoming constraints
            index.enforce(wrapped)
        } else {
            // An unspecified bound comes from the incoming constraints and is clamped against the
            // computed opposite bound, so the min never exceeds the max. For example, an incoming
            // minWidth of 500 with a computed maxWidth of 200 gives 200.
            val minW = if (minWidth.isSpecified) {
                wrapped.minWidth
            } else {
                index.minWidth.coerceAtMost(wrapped.maxWidth)
            }
            val maxW = if (maxWidth.isSpecified) {
                wrapped.maxWidth
            } else {
                index.maxWidth.coerceAtLeast(wrapped.minWidth)
            }
            val minH = if (minHeight.isSpecified) {
                wrapped.minHeight
            } else {
                index.minHeight.coerceAtMost(wrapped.maxHeight)
            }
            val maxH = if (maxHeight.isSpecified) {
                wrapped.maxHeight
            } else {
                index.maxHeight.coerceAtLeast(wrapped.minHeight)
            }
            createConstraints(
                minW,
                maxW,
                minH,
                maxH
            )
        }
        // The layout takes exactly the child's measured size, and the child is placed at 0,0;
        // placeRelativeWithRtl mirrors that position in right-to-left layouts.
        val placeable = target.measure(constraints)
        return awaiter.layout(placeable.width, placeable.height) {
            placeable.placeRelativeWithRtl(0, 0)
        }
    }
}
