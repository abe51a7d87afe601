/*
 * Measures and places children in a horizontal row, with width as the main axis and height as the
 * cross axis. Measuring hands the constraint bounds, the arrangement spacing rounded to pixels and
 * the children to a shared row measurer, passing this policy along. Intrinsic sizes go to row
 * helpers with the same spacing.
 */
package unnamed

internal data class RowMeasurePolicy(
    val horizontalArrangement: Arrangement.HorizontalArrangement,
    val verticalAlignment: Alignment.Vertical
) : FlowMeasurePolicy, RowColumnMeasurePolicy {

    override fun populateMainAxisPositions(
        mainAxisLayoutSize: Int,
        childrenMainAxisSize: IntArray,
        mainAxisPositions: IntArray,
        measureScope: MeasureScope
    ) {
        // The arrangement writes each child's offset into mainAxisPositions in place, and it gets
        // the layout direction so the order can follow right-to-left layouts.
        horizontalArrangement.arrange(
            measureScope,
            mainAxisLayoutSize,
            childrenMainAxisSize,
            measureScope.layoutDirection,
            mainAxisPositions
        )
    }

    override fun measure(
        measureScope: MeasureScope,
        list: List<Measurer>,
        constraints: Long
    ): MeasurableBox {
        // The bounds are passed as min width, min height, max width and max height, followed by
        // one empty placeable slot per child and the child count.
        return RowMeasurer.measure(
            this,
            ConstraintsCompanion.minWidth(constraints),
            ConstraintsCompanion.minHeight(constraints),
            ConstraintsCompanion.maxWidth(constraints),
            ConstraintsCompanion.maxHeight(constraints),
            measureScope.roundToPx(horizontalArrangement.spacing),
            measureScope,
            list,
            arrayOfNulls<LayoutPlaceable>(list.size),
            list.size
        )
    }

    /**
     * Each intrinsic query passes the given size, the spacing in pixels and the children to the
     * matching row helper.
     */
    override fun minIntrinsicHeight(scope: IntrinsicScope, list: List<*>, size: Int): Int {
        return RowIntrinsics.minHeight(size, scope.roundToPx(horizontalArrangement.spacing), list)
    }

    override fun crossAxisSize(placeable: LayoutPlaceable): Int {
        return placeable.height
    }

    override fun minIntrinsicWidth(scope: IntrinsicScope, list: List<*>, size: Int): Int {
        return RowIntrinsics.minWidth(size, scope.roundToPx(horizontalArrangement.spacing), list)
    }

    override fun mainAxisSize(placeable: LayoutPlaceable): Int {
        return placeable.width
    }

    override fun createConstraints(i: Int, i2: Int, i3: Int, crossAxisAvailable: Boolean): Long {
        val defaultValue = RememberedStateHelper.defaultValue
        // Both branches pass i, i2, 0 and i3 in that order; when crossAxisAvailable is true,
        // fitPrioritizingWidth keeps the width bounds if the packed constraints cannot hold the
        // values of both axes.
        return if (!crossAxisAvailable) {
            ConstraintsFactory.create(i, i2, 0, i3)
        } else {
            ConstraintsCompanion.fitPrioritizingWidth(
                i,
                i2,
                0,
                i3
            )
        }
    }

    override fun maxIntrinsicHeight(scope: IntrinsicScope, list: List<*>, size: Int): Int {
        return RowIntrinsics.maxHeight(size, scope.roundToPx(horizontalArrangement.spacing), list)
    }

    override fun placeHelper(
        placeables: Array<LayoutPlaceable?>,
        measureScope: MeasureScope,
        beforeCrossAxisAlignmentLine: Int,
        mainAxisPositions: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisLayoutSize: Int
    ): MeasurableBox {
        // The layout is mainAxisLayoutSize wide and crossAxisLayoutSize tall; placing happens in a
        // block that holds the placeables, the positions, the cross size and the alignment-line
        // offset.
        return measureScope.layout(
            mainAxisLayoutSize,
            crossAxisLayoutSize,
            placementBlock = RowMeasurePolicyPlacementLambda(
                placeables,
                this,
                crossAxisLayoutSize,
                beforeCrossAxisAlignmentLine,
                mainAxisPositions
            )
        )
    }

    override fun maxIntrinsicWidth(scope: IntrinsicScope, list: List<*>, size: Int): Int {
        return RowIntrinsics.maxWidth(size, scope.roundToPx(horizontalArrangement.spacing), list)
    }
}
