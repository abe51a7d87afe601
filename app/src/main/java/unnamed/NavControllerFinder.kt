/*
 * Reads the NavController stored in the view's navigation tag, unwrapping a WeakReference when one
 * is present. It returns null when the tag is absent, holds another type, or the reference was
 * cleared.
 */
package unnamed

import android.view.View
import androidx.navigation.NavController
import java.lang.ref.WeakReference

class NavControllerFinder : (View) -> NavController? {
    override fun invoke(view: View): NavController? {
        val openNavController = view.getTag(androidx.navigation.R.id.nav_controller_view_tag)
        return when (openNavController) {
            is WeakReference<*> -> openNavController.get() as NavController?
            is NavController -> openNavController
            else -> null
        }
    }
}
