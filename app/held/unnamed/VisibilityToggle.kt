package unnamed

class VisibilityToggle(private val binding: ContentStateBinding) : (Boolean?) -> Unit {

    override fun invoke(isShow: Boolean?) {
        // The value must not be null; true shows child 1, false child 0.
        if (isShow!!) {
            binding.stateSwitcher.setDisplayedChild(1)
        } else {
            binding.stateSwitcher.setDisplayedChild(0)
        }
    }
}
