package unnamed

import androidx.compose.ui.util.fastMap

/**
 * Each default intrinsic runs measure() on wrapped children, so implementers need only measure()
 * for intrinsics to follow the same layout logic.
 */
interface IntrinsicMeasurePolicy {
    /**
     * Given a list of measurables and a dimension size, return the minimum intrinsic height of the
     * associated layout given the list of measurables.
     *
     * @param measurables The list of associated measurables
     * @param width The dimension size the intrinsic height of a layout should be determined for.
     */
    fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val mapped =
            measurables.fastMap {
                // Each child is wrapped with the query being asked, min height here. measure()
                // sees the wrappers, not the real children.
                IntrinsicSizeWrapper(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
            }
        // Only the width is passed, as a maximum; the other bounds use the defaults of
        // Constraints.create.
        val flutterConstraints =
            Constraints.create(maxWidth = width)
        // The wrapping scope carries this layoutDirection, so right-to-left layouts are measured
        // as in a real pass.
        return IntrinsicsScope(this, layoutDirection)
            .measure(
                mapped,
                flutterConstraints
            )
            .run {
                // The answer is the height of the box that measure() returns.
                height
            }
    }

    /**
     * Given a list of measurables and a dimension size, return the maximum intrinsic width of the
     * associated layout given the list of measurables.
     *
     * @param measurables The list of associated measurables
     * @param height The dimension size the intrinsic width of a layout should be determined for.
     */
    fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val mapped =
            measurables.fastMap {
                // Same scheme as minIntrinsicHeight, but it bounds height and reads the resulting
                // width.
                IntrinsicSizeWrapper(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
            }
        val flutterConstraints =
            Constraints.create(maxHeight = height)
        return IntrinsicsScope(this, layoutDirection)
            .measure(
                mapped,
                flutterConstraints
            )
            .run {
                width
            }
    }

    /**
     * Given a list of measurables and a dimension size, return the maximum intrinsic height of the
     * associated layout given the list of measurables.
     *
     * @param measurables The list of associated measurables
     * @param width The dimension size the intrinsic height of a layout should be determined for.
     */
    fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val mapped =
            measurables.fastMap {
                // Same as minIntrinsicHeight with Max wrappers.
                IntrinsicSizeWrapper(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height)
            }
        val flutterConstraints =
            Constraints.create(maxWidth = width)
        return IntrinsicsScope(this, layoutDirection)
            .measure(
                mapped,
                flutterConstraints
            )
            .run {
                height
            }
    }

    /**
     * Given a list of measurables and a dimension size, return the minimum intrinsic width of the
     * associated layout given the list of measurables.
     *
     * @param measurables The list of associated measurables
     * @param height The dimension size the intrinsic width of a layout should be determined for.
     */
    fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val mapped =
            measurables.fastMap {
                // Same as maxIntrinsicWidth with Min wrappers.
                IntrinsicSizeWrapper(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
            }
        val flutterConstraints =
            Constraints.create(maxHeight = height)
        return IntrinsicsScope(this, layoutDirection)
            .measure(
                mapped,
                flutterConstraints
            )
            .run {
                width
            }
    }

    /**
     * Measures the layout with a given list of measurables. Children should be measured with
     * [measurables]. The layout should report its size in [MeasureScope.layout].
     */
    fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Long
    ): MeasurableBox
}
