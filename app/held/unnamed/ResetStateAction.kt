/*
 * Calls onGrow on the given listener with ImageTitleItem.mediumGap.
 */
package unnamed

object ResetStateAction : (FloatValueListener) -> Unit {
    override fun invoke(listener: FloatValueListener) {
        listener.onGrow(ImageTitleItem.mediumGap)
    }
}
