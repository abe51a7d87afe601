/*
 * Specialises LineFactory so that each line it creates is a ChildLayoutPlan. The plan carries the
 * slot sizes and bottom-alignment flag fixed at construction, plus each call's index, items, spans
 * and spacing.
 */
package unnamed

class ExtendedSegmentFactory(
    val alignFlowFromToBottom: Boolean,
    val mainAxisSlotSizes: IntIndexMapping,
    count: Int,
    startIndex: Int,
    itemProvider: LineItemProvider,
    spanLayoutProvider: SpanLayoutProvider,
) : LineFactory(alignFlowFromToBottom, mainAxisSlotSizes, count, startIndex, itemProvider, spanLayoutProvider) {

    override fun createLine(
        index: Int,
        items: Array<MeasuredItem>,
        spans: List<ItemSpan>,
        mainAxisSpacing: Int,
    ): ChildLayoutPlan =
        ChildLayoutPlan(index, items, mainAxisSlotSizes, spans, alignFlowFromToBottom, mainAxisSpacing)
}
