/*
 * Stores a LifecycleOwner as a view tag and finds the nearest one by walking up from a view
 * through its View parents.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R

object ViewTreeLifecycleUtils {

    @JvmStatic
    fun View.setViewTreeLifecycleOwner(owner: LifecycleOwner?) {
        // Passing null clears this view's tag, so lookups continue past it to its ancestors.
        setTag(R.id.view_tree_lifecycle_owner, owner)
    }

    @JvmStatic
    fun View.findViewTreeLifecycleOwner(): LifecycleOwner? {
        // Checks this view first and then each ancestor. The walk ends at the first parent that is
        // not a View, and it returns null if no tag holds an owner.
        return generateSequence(this, ParentViewFinder)
            .mapNotNull(LifecycleOwnerTagFinder)
            .firstOrNull()
    }

    object LifecycleOwnerTagFinder : (View) -> LifecycleOwner? {
        override fun invoke(p1: View): LifecycleOwner? {
            // A tag of any other type counts as absent because of the safe cast.
            return p1.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
        }
    }

    object ParentViewFinder : (View) -> View? {

        override fun invoke(p1: View): View? {
            val parent = p1.parent
            return if (parent is View) parent else null
        }
    }
}
