/*
 * Shows flipper child 1 when the value is true and child 0 when it is false; a null value throws.
 */
package unnamed

class VisibilityToggle(private val binding: CommentThreadBinding) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val isShow = value as Boolean?
        if (isShow!!) {
            binding.listFlipper.setDisplayedChild(1)
        } else {
            binding.listFlipper.setDisplayedChild(0)
        }
    }
}
