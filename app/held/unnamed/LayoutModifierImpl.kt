/*
 * Compose modifier node whose layout measurement is handed entirely to the replaceable
 * measureBlock, which receives the scope, measurable and constraints.
 */
package unnamed

import androidx.compose.ui.Modifier

class LayoutModifierImpl(
    var measureBlock: TriFunction<MeasureScope, Measurable, Constraints, MeasurableBox>
) : Modifier.Node(), LayoutModifier {

    override fun layoutModifierWithProps(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasurableBox = measureBlock.invoke(scope, measurable, constraints)

    override fun toString(): String = "LayoutModifierImpl(measureBlock=$measureBlock)"
}
