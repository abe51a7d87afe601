/*
 * Turns a pixel drag delta into a page jump and writes the resulting page to transform.targetPage.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ProgressDragHandler(
    private val owner: AnimatedFloatAdapter,
    scrollDeltaScope: ScrollDeltaScope,
) : Lambda<Unit>(1), (Float) -> Unit {
    @JvmField
    var slot: FloatTransform2? = null

    override fun invoke(dragDeltaPx: Float) {
        with(owner) {
            // Converts the drag distance into a whole number of pages
            val pageDelta = MathUtils.roundToInt(
                if (transform.pageSize() == 0) 0f else dragDeltaPx / transform.pageSize()
            )
            val targetIndex = transform.currentPage() + pageDelta
            val coercedIndex = transform.coercePage(targetIndex)
            transform.targetPage.setIntValue(coercedIndex)
        }
    }
}
