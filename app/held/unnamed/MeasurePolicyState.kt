/*
 * Records the constraints of each measure pass in a flow that awaitConstraints forwards to a
 * receiver, while the child is measured and placed at its own size. The flow holds zero
 * constraints until the first measure.
 */
package unnamed

class MeasurePolicyState : ConstraintsAwaiter, IntrinsicLayoutNode {

    val state = mutableValueFlow(
        Constraints2(ImageRequests.zeroConstraints)
    )

    override fun awaitConstraints(receiver: ConstraintsReceiver): Any? =
        forwardConstraints(ConstraintsFlow(state), receiver)

    override fun measure(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Long
    ): MeasurableBox {
        // The flow is updated before the child is measured, so it already holds this pass's
        // constraints when measurement starts.
        state.value = Constraints2(constraints)
        val placeable = measurable.measure(constraints)
        return measureScope.layout(
            placeable.width,
            placeable.height,
            placementBlock = PlacementBlock(placeable)
        )
    }
}
