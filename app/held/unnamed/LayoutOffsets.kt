/*
 * Two offset functions over a layout and an item: ZeroOffset, the default, returns 0, while
 * CenteredOffset returns half of the layout's line count minus the item size.
 */
package unnamed

import kotlin.jvm.functions.Function2

internal object LayoutOffsets {
	val DefaultOffset = ZeroOffset

	object ZeroOffset : Function2<LayoutMeasure, LayoutItemInfo, Int> {

		override fun invoke(layout: LayoutMeasure, target: LayoutItemInfo): Int {
			layout.reset()
			return 0
		}
	}

	// Places the item in the middle of the layout
	object CenteredOffset : Function2<LayoutMeasure, LayoutItemInfo, Int> {

		override fun invoke(layout: LayoutMeasure, item: LayoutItemInfo): Int {
			layout.reset()
			val sizeX = layout.getLineCount()
			layout.reset()
			val sizeY = item.getSize()
			// Integer division, so a count of 10 and a size of 3 give 3, and a larger item gives a
			// negative offset.
			return (sizeX - sizeY) / 2
		}
	}
}
