package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The view with [id] below [root], looked up as generated view bindings do; a missing view fails
 * with the name of its id.
 */
internal fun <T : View> requireBindingView(root: View, id: Int): T =
    ViewBindings.findChildViewById(root, id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
