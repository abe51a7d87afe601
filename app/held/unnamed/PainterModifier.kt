package unnamed

import androidx.compose.ui.Modifier
import kotlin.math.max

/**
 * A [Modifier.Node] which draws [ContentPainter] content and measures according to the painter's
 * intrinsic size.
 */
class PainterModifier(
    var painter: ContentPainter,
    var sizeToIntrinsics: Boolean,
    var alignment: ContentAlignment,
    var contentScale: ScaleMode,
    var alpha: Float,
    var colorFilter: TintFilter?,
) : Modifier.Node(), MeasurableNode, DrawableNode {
    // 9205357640488583168L is the packed form of an unspecified size
    private fun isHeightFinite(size: Long) = !PackedSize.isSame(size, 9205357640488583168L) && !PackedSize.height(size).isInfinite() && !PackedSize.height(size).isNaN()

    /**
     * False for the packed unspecified size, and for an infinite or NaN width.
     */
    private fun isWidthFinite(size: Long) = !PackedSize.isSame(size, 9205357640488583168L) && !PackedSize.width(size).isInfinite() && !PackedSize.width(size).isNaN()

    override val shouldAutoInvalidate: Boolean
        get() = false

    /**
     * Query the painter intrinsic size and indicate if we should size the content to the intrinsics.
     */
    fun useIntrinsicSize(): Boolean {
        // Intrinsic sizing applies only when it is requested and the painter reports a specified
        // size.
        return sizeToIntrinsics && painter.size != 9205357640488583168L
    }

    /**
     * Scale the [srcSize] using the [contentScale] supplied when the intrinsic size is used
     */
    private fun applyContentScale(srcSize: Long): Long {
        return if (useIntrinsicSize()) {
            // Eliminate unbounded/infinite dimens from the paint output since they
            // cannot be scaled
            val width = if (isWidthFinite(painter.size)) {
                PackedSize.width(painter.size)
            } else {
                PackedSize.width(srcSize)
            }
            val height = if (isHeightFinite(painter.size)) {
                PackedSize.height(painter.size)
            } else {
                PackedSize.height(srcSize)
            }
            val painterIntrinsicSize = SizeFactory.of(width, height)
            // A zero source dimension yields 0L, so scaleFor is never called with an empty
            // destination.
            if (PackedSize.width(srcSize) == 0f || PackedSize.height(srcSize) == 0f) {
                0L
            } else {
                ScaleToBounds.scaleSize(painterIntrinsicSize, contentScale.scaleFor(painterIntrinsicSize, srcSize))
            }
        } else {
            srcSize
        }
    }

    /**
     * Compute the constraints for this painter modifier from the [incoming] constraints,
     * enforcing minimum width and height constraints based on the painter's intrinsic size.
     */
    private fun computeConstraints(incoming: Long): Long {
        // The check below groups as (not intrinsic and bounded) or fixed, since && binds tighter
        // than ||.
        val hasFixedDimensions = Constraints2.boundedWidth(incoming) && Constraints2.boundedHeight(incoming)
        // True only when both width and height are fixed.
        val hasFixedHeight = Constraints2.fixedWidth(incoming) && Constraints2.fixedHeight(incoming)
        // Bounded constraints without intrinsic sizing, or fixed constraints, take up the maximum size
        if (!useIntrinsicSize() && hasFixedDimensions || hasFixedHeight) {
            return Constraints2.copy(
                incoming,
                Constraints2.maxWidth(incoming),
                0,
                Constraints2.maxHeight(incoming),
                0,
                10,
            )
        }

        // Finite painter dimensions are rounded to become the minimum, e.g. 24.6 becomes 25;
        // otherwise the incoming minimum is kept.
        val painterSize = painter.size
        val minWidth =
            if (isWidthFinite(painterSize)) {
                Math.round(PackedSize.width(painterSize))
            } else {
                Constraints2.minWidth(incoming)
            }
        val minHeight =
            if (isHeightFinite(painterSize)) {
                Math.round(PackedSize.height(painterSize))
            } else {
                Constraints2.minHeight(incoming)
            }
        // The minimums are constrained into the incoming range before scaling, so scaling starts
        // from a valid size.
        val constraintSize = applyContentScale(
            SizeFactory.of(
                ConstraintMath.constrainWidth(minWidth, incoming).toFloat(),
                ConstraintMath.constrainHeight(minHeight, incoming).toFloat(),
            ),
        )

        // Ensure we don't infer a minimum constraint smaller than the incoming
        // constraint min, since that would be invalid to pass to a measure.
        return Constraints2.copy(
            incoming,
            ConstraintMath.constrainWidth(Math.round(PackedSize.width(constraintSize)), incoming),
            0,
            ConstraintMath.constrainHeight(Math.round(PackedSize.height(constraintSize)), incoming),
            0,
            10,
        )
    }

    /**
     * Measures the child with painter-derived constraints and places it at the origin; the layout
     * takes the child's size.
     */
    override fun resolve(scope: MeasuringScope, measurable: MeasuredChild, incoming: Long): MeasurableBox {
        val constraints = computeConstraints(incoming)

        val placeable = measurable.measure(constraints)

        return scope.layout(placeable.width, placeable.height) {
            place(placeable, 0, 0)
        }
    }

    override fun onEvent(drawScope: Dismissible3) {
        // Unspecified or infinite painter dimensions fall back to the draw area's.
        val srcWidth = if (isWidthFinite(painter.size)) {
            PackedSize.width(painter.size)
        } else {
            PackedSize.width(drawScope.size())
        }
        val srcHeight = if (isHeightFinite(painter.size)) {
            PackedSize.height(painter.size)
        } else {
            PackedSize.height(drawScope.size())
        }
        val srcSize = SizeFactory.of(srcWidth, srcHeight)

        val dstSize = if (PackedSize.width(drawScope.size()) == 0f || PackedSize.height(drawScope.size()) == 0f) {
            // if either the width or height is 0, then there is no content to draw, so we don't need
            // a scaling value, and setting it to 0 prevents any issues with dividing by 0.
            0L
        } else {
            ScaleToBounds.scaleSize(srcSize, contentScale.scaleFor(srcSize, drawScope.size()))
        }
        // Compute the offset to translate the content based on the given alignment
        val alignedPosition =
            alignment.align(
                IntSizes.of(
                    Math.round(PackedSize.width(dstSize)),
                    Math.round(PackedSize.height(dstSize)),
                ),
                IntSizes.of(
                    Math.round(PackedSize.width(drawScope.size())),
                    Math.round(PackedSize.height(drawScope.size())),
                ),
                drawScope.layoutDirection,
            )

        // x comes from the high 32 bits and y from the low 32, e.g. (10 shl 32) or 20 gives dx 10
        // and dy 20.
        val dx = (alignedPosition shr 32).toInt().toFloat()
        val dy = (alignedPosition and 4294967295L).toInt().toFloat()
        drawScope.drawContext().transform.translate(dx, dy)
        // The translation is undone in finally, so a throwing painter does not leave the canvas
        // shifted for later drawing.
        try {
            painter.draw(drawScope, dstSize, alpha, colorFilter)
        } finally {
            drawScope.drawContext().transform.translate(-dx, -dy)
        }
        // Content is drawn after the painter and without the translation, so it lies on top of it.
        drawScope.drawContent()
    }

    /**
     * With intrinsic sizing the result is at least the minimum width computed from constraints
     * built with i.
     */
    override fun lookupFlag(
        scope: LayoutDirectionOwner,
        measurable: SizeConverter,
        i: Int,
    ) = if (useIntrinsicSize()) {
        val constraints = computeConstraints(ConstraintMath.create(0, i, 7))
        val layoutWidth = measurable.lookupFlag(i)
        max(Constraints2.minWidth(constraints), layoutWidth)
    } else {
        measurable.lookupFlag(i)
    }

    override fun lookupInt(
        scope: LayoutDirectionOwner,
        measurable: SizeConverter,
        i: Int,
    ) = if (useIntrinsicSize()) {
        val constraints = computeConstraints(ConstraintMath.create(0, i, 7))
        val layoutHeight = measurable.lookupInt(i)
        max(Constraints2.minWidth(constraints), layoutHeight)
    } else {
        measurable.lookupInt(i)
    }

    /**
     * With intrinsic sizing the result is at least the minimum height computed from constraints
     * built with i.
     */
    override fun lookupWide(
        scope: LayoutDirectionOwner,
        measurable: SizeConverter,
        i: Int,
    ) = if (useIntrinsicSize()) {
        val constraints = computeConstraints(ConstraintMath.create(i, 0, 13))
        val layoutWidth = measurable.lookupWide(i)
        max(Constraints2.minHeight(constraints), layoutWidth)
    } else {
        measurable.lookupWide(i)
    }

    override fun lookupShort(
        scope: LayoutDirectionOwner,
        measurable: SizeConverter,
        i: Int,
    ) = if (useIntrinsicSize()) {
        val constraints = computeConstraints(ConstraintMath.create(i, 0, 13))
        val layoutHeight = measurable.lookupShort(i)
        max(Constraints2.minHeight(constraints), layoutHeight)
    } else {
        measurable.lookupShort(i)
    }

    override fun toString(): String =
        "PainterModifier(" +
            "painter=$painter, " +
            "sizeToIntrinsics=$sizeToIntrinsics, " +
            "alignment=$alignment, " +
            "alpha=$alpha, " +
            "colorFilter=$colorFilter" +
            ")"
}
