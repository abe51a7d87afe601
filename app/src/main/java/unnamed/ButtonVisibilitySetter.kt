/*
 * Shows the fragment's GIF button when passed true and removes it from the layout with GONE when
 * passed false.
 */
package unnamed

import android.view.View

internal class ButtonVisibilitySetter(private val fragment: CommentCreationFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.binding.btnGif.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
