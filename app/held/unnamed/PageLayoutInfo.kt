/*
 * Bundles a page's layout plan, scroll state and match figures, exposing them as a MatchSummary
 * while delegating MeasurableBox calls to box.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PageLayoutInfo(
    val layoutPlan: ChildLayoutPlan,
    var offset: Int,
    var canScroll: Boolean,
    var fraction: Float,
    val box: MeasurableBox,
    val needsRemeasure: Boolean,
    val scope: CoroutineScope,
    val density: Density,
    index: Int,
    val pageInfoProvider: (Int) -> List<Pair<Int, Constraints2>>,
    override val events: List<VisiblePage>,
    override val minute: Int,
    override val homeScore: Int,
    override val period: Int,
    override val status: Orientation,
    override val score: Int,
    override val attendance: Int
) : MatchSummary, MeasurableBox by box {
    /**
     * Derived from minute, not stored: minute 12 gives -12.
     */
    override val awayScore get() = -minute

    /**
     * Packs the box's width and height into one value.
     */
    override val startTimeMillis get() = packSize(box.width, box.height)
}
