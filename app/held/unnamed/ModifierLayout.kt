/*
 * Adapts a modifier into a layout node that insets its child and is updated by drag events. Both
 * state holders start as the constructor's modifier. onDragEvent replaces them with wrappers of
 * the transformed event value. measure reads insets from the first holder, and getValue returns
 * the second.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

internal class ModifierLayout(private val modifier: Modifier) :
    IntrinsicLayoutNode,
    DragEventListener<Modifier>,
    ModifierValue<Modifier> {
    private val insetsState = mutableStateOf(modifier)
    private val placeState = mutableStateOf(modifier)

    override fun onDragEvent(event: ValueTransformer<Modifier>) {
        val resolvedModifier = event.transform(LazyRegistryHolder.registry) as Modifier

        insetsState.value = InsetsModifier(modifier, resolvedModifier)
        placeState.value = PlaceModifier(resolvedModifier, modifier)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifierLayout) return false
        // Equality and hash use only the constructor modifier and ignore the state set by drag
        // events.
        return other.modifier == modifier
    }

    override fun getKey(): DeferredValue<Modifier> = LazyRegistryHolder.registry

    override fun getValue(): Any = placeState.value

    override fun hashCode(): Int {
        return modifier.hashCode()
    }

    override fun measure(measureScope: MeasureScope, measurable: Measurable, constraints: Long): MeasurableBox {
        val left = insetsState.value.left(measureScope, layoutDirection = measureScope.layoutDirection)
        val top = insetsState.value.top(measureScope)
        val right = insetsState.value.right(measureScope, layoutDirection = measureScope.layoutDirection)
        val bottom = insetsState.value.bottom(measureScope)

        val horizontal = left + right
        val vertical = top + bottom

        // With insets left 4, top 2, right 6 and bottom 2, the constraints shrink by 10 wide and 4
        // high. A 50 by 20 child then yields a 60 by 24 layout, clamped to the constraints, with
        // the child placed at (4, 2).
        val placeable = measurable.measure(constraints.offsetBy(-horizontal, -vertical))

        return measureScope.layout(
            width = constrainWidth(horizontal + placeable.width, constraints),
            height = constrainHeight(vertical + placeable.height, constraints),
        ) {
            placeable.placeAtInt(left, top)
        }
    }
}
