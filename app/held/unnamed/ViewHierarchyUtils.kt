/*
 * Finds a view group's ChildPoolLayout child and adds a new one when none exists. It also climbs
 * from a view to the nearest ViewGroup, which may be the view itself, and records whether the
 * device is layoutlib.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.ViewGroup

object ViewHierarchyUtils {
    @JvmField
    val isLayoutLib = Build.DEVICE == "layoutlib"

    @JvmStatic
    fun findOrAddChildView(g: ViewGroup): ChildPoolLayout {
        val childCount = g.childCount
        // The first match is returned, so repeated calls reuse it instead of adding another child.
        for (i in 0 until childCount) {
            g.getChildAt(i).let { c ->
                if (c is ChildPoolLayout) {
                    return c
                }
            }
        }
        return ChildPoolLayout(g.context).apply {
            g.addView(this)
        }
    }

    @JvmStatic
    fun findParentViewGroup(v: View): ViewGroup {
        var view: Any = v
        while (view !is ViewGroup) {
            val parent = (view as View).parent
            // A missing or non-View parent ends the climb with an exception instead of a null
            // result.
            if (parent !is View) {
                throw IllegalArgumentException(
                    "Couldn't find a valid parent for $view. Are you overriding LocalView and providing a View that is not attached to the view hierarchy?"
                )
            }
            view = parent
        }
        return view as ViewGroup
    }
}
