/*
 * Supplies measure policies and placement helpers for box-style menu layouts. Policies for the
 * nine standard alignments are built once per expanded flag and cached in two maps. policyFor
 * reads from those maps and creates a fresh policy for any other alignment. placeMenu positions
 * one child inside the given size, preferring the child's own BoxParentData alignment.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import java.util.HashMap

object MenuDefaults {
    // One cached policy per standard alignment, for each value of the flag
    @JvmField
    val expandedMenuPolicies = createPolicies(true)
    @JvmField
    val collapsedMenuPolicies = createPolicies(false)
    /**
     * Shared TopStart, non-expanded policy that rememberPolicy returns without remembering
     * anything.
     */
    @JvmField
    val defaultStyle = BoxMeasurePolicy(Alignment.TopStart, false)
    @JvmField
    val constraintsPolicy = EmptyPolicy

    @JvmStatic
    @Composable
    fun Menu(modifier: Modifier) {
        Layout(
            modifier = modifier,
            measurePolicy = constraintsPolicy
        )
    }

    @JvmStatic
    fun placeMenu(
        config: Placeable.PlacementScope,
        placeable: Placeable,
        measurable: Measurable,
        layoutDirection: LayoutDirection,
        width: Int,
        height: Int,
        contentAlignment: Alignment
    ) {
        // The child's own alignment, if it has one, wins over the box alignment
        val boxChildDataNode = measurable.parentData as? BoxParentData
        // The offset comes from the child and box sizes in the layout direction. For example,
        // Center with a 100x50 child in a 300x150 box places it at (100, 50).
        val alignment = boxChildDataNode?.alignment ?: contentAlignment
        with(config) {
            placeable.place(
                alignment.align(
                    IntSize(placeable.width, placeable.height),
                    IntSize(width, height),
                    layoutDirection
                )
            )
        }
    }

    @JvmStatic
    fun createPolicies(isExpanded: Boolean): HashMap<Alignment, MeasurePolicy> {
        // Sized for the nine alignments added below.
        return HashMap<Alignment, MeasurePolicy>(9).apply {
            addPolicy(isExpanded, Alignment.TopStart)
            addPolicy(isExpanded, Alignment.TopCenter)
            addPolicy(isExpanded, Alignment.TopEnd)
            addPolicy(isExpanded, Alignment.CenterStart)
            addPolicy(isExpanded, Alignment.Center)
            addPolicy(isExpanded, Alignment.CenterEnd)
            addPolicy(isExpanded, Alignment.BottomStart)
            addPolicy(isExpanded, Alignment.BottomCenter)
            addPolicy(isExpanded, Alignment.BottomEnd)
        }
    }

    @JvmStatic
    fun HashMap<Alignment, MeasurePolicy>.addPolicy(
        isExpanded: Boolean,
        alignment: Alignment
    ) {
        put(alignment, BoxMeasurePolicy(alignment, isExpanded))
    }

    @JvmStatic
    fun policyFor(alignment: Alignment, isExpanded: Boolean): MeasurePolicy {
        // Custom alignments outside the nine get a new, uncached policy on every call.
        return if (isExpanded) {
            expandedMenuPolicies[alignment]
        } else {
            collapsedMenuPolicies[alignment]
        } ?: BoxMeasurePolicy(alignment, isExpanded)
    }

    @JvmStatic
    @Composable
    fun rememberPolicy(alignment: Alignment): BoxMeasurePolicy =
        if (alignment == Alignment.TopStart) {
            defaultStyle
        } else {
            remember(alignment, false) { BoxMeasurePolicy(alignment, false) }
        }

    // Takes the minimum size of the constraints and places nothing
    object EmptyPolicy : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult =
            layout(
                width = constraints.minWidth,
                height = constraints.minHeight,
                placementBlock = { }
            )
    }
}
