/*
 * A base layout node that measures its single child with constraints from a subclass, then sizes
 * itself to the child and places it at the origin. Subclasses decide the child constraints and
 * whether they are clamped to the incoming ones. The four lookups pass each fallback straight to a
 * method on the key.
 */
package unnamed

import androidx.compose.ui.Modifier

internal abstract class SizeModifierNode : Modifier.Node(), ResolverWithContext {
    abstract fun calculateConstraints(
        measurable: Measurable,
        constraints: Constraints,
    ): Constraints

    abstract fun shouldConstrainToParent(): Boolean

    override fun lookupInt(
        nodeDensity: LayoutDirectionOwner,
        key: Placement,
        fallback: Int,
    ) = key.R(fallback)

    override fun lookupShort(
        nodeDensity: LayoutDirectionOwner,
        key: Placement,
        fallback: Int,
    ) = key.s(fallback)

    override fun lookupWide(
        nodeDensity: LayoutDirectionOwner,
        key: Placement,
        fallback: Int,
    ) = key.M(fallback)

    override fun lookupFlag(
        nodeDensity: LayoutDirectionOwner,
        key: Placement,
        fallback: Int,
    ) = key.U(fallback)

    override fun resolve(
        upMeasure: MeasureScope,
        input: Measurable,
        time: Constraints,
    ): MeasurableBox {
        val childConstraints = calculateConstraints(input, time)
        // When clamped, constrain keeps the child constraints inside the parent's; otherwise the
        // child may be measured outside them.
        val measurable =
            input.measure(
                if (shouldConstrainToParent()) {
                    time.constrain(childConstraints)
                } else {
                    childConstraints
                },
            )
        return upMeasure.layout(
            width = measurable.width,
            height = measurable.height,
            placementBlock = { measurable.placeRelative(x = 0, y = 0) },
        )
    }
}
