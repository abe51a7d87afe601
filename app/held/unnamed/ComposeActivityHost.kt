/*
 * Puts composable content into an activity's content container through a ComposeView, reusing the
 * container's first child when it already is one. A new view first makes the activity the decor
 * view's lifecycle, ViewModel-store and saved-state owner, each only where none is set, and is
 * then attached with setContentView.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

object ComposeActivityHost {
    /**
     * One shared params instance with wrap-content width and height, passed for every newly
     * created ComposeView.
     */
    @JvmField
    val WRAP_CONTENT_PARAMS = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    /**
     * Sets the activity's content to a composable using ComposeView.
     */
    @JvmStatic
    fun HostActivity.setComposeContent(content: @Composable () -> Unit) {
        val decorView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // Only child 0 is checked; if it is not a ComposeView, a new one replaces the content
        // through setContentView.
        val existingComposeView = decorView.getChildAt(0) as? ComposeView

        if (existingComposeView != null) {
            with(existingComposeView) {
                setParentCompositionContext(null)
                setContent(content)
            }
        } else {
            ComposeView(this).apply {
                setParentCompositionContext(null)
                setContent(content)
                // Set the missing view tree owners before setting the content view
                val source = window.decorView
                if (source.findViewTreeLifecycleOwner() == null) {
                    source.setViewTreeLifecycleOwner(this@setComposeContent)
                }
                if (source.findViewTreeViewModelStoreOwner() == null) {
                    source.setViewTreeViewModelStoreOwner(this@setComposeContent)
                }
                if (source.findViewTreeSavedStateRegistryOwner() == null) {
                    source.setViewTreeSavedStateRegistryOwner(this@setComposeContent)
                }
                setContentView(this, WRAP_CONTENT_PARAMS)
            }
        }
    }
}
