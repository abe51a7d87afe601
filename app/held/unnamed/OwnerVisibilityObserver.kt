package unnamed

import android.view.View

// Shows or hides the loader layout of the owner's binding.
class OwnerVisibilityObserver(val owner: CommentInputScreen) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        val binding = owner.binding as CommentCreationBinding
        // GONE, not INVISIBLE, so the hidden loader takes no layout space.
        binding.loaderLayout.root.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
