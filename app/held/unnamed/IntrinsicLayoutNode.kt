/*
 * Modifier element that measures one child under packed Long constraints. Its four intrinsic-size
 * methods have default bodies that pass this node, the owner, the size converter and the dimension
 * to IntrinsicMeasureHelper.
 */
package unnamed

import androidx.compose.ui.Modifier

interface IntrinsicLayoutNode : Modifier.Element {
    fun measure(measureScope: MeasureScope, measurable: Measurable, constraints: Long): MeasurableBox

    /**
     * Implementers only have to supply measure. Overriding one intrinsic method replaces the
     * helper call for that measurement alone.
     */
    fun minIntrinsicWidth(owner: LayoutDirectionOwner, size: SizeConverter, dimension: Int): Int {
        return IntrinsicMeasureHelper.minIntrinsicWidth(this, owner, size, dimension)
    }

    fun minIntrinsicHeight(owner: LayoutDirectionOwner, size: SizeConverter, dimension: Int): Int {
        return IntrinsicMeasureHelper.minIntrinsicHeight(this, owner, size, dimension)
    }

    fun maxIntrinsicWidth(owner: LayoutDirectionOwner, size: SizeConverter, dimension: Int): Int {
        return IntrinsicMeasureHelper.maxIntrinsicWidth(this, owner, size, dimension)
    }

    fun maxIntrinsicHeight(owner: LayoutDirectionOwner, size: SizeConverter, dimension: Int): Int {
        return IntrinsicMeasureHelper.maxIntrinsicHeight(this, owner, size, dimension)
    }
}
