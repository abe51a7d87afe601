/*
 * Wraps the navigation layout, whose root is itself the FragmentContainerView; inflate creates it
 * and passes it to bind, which only casts the root and looks up no children.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_fragment_navigation.xml; NavigationFragment: the container of the flow screens. */
class FragmentNavigationBinding(
    private val rootView: FragmentContainerView,
) : ViewBinding {
    override fun getRoot(): FragmentContainerView = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentNavigationBinding {
            // Inflated without attaching so the parent supplies layout params; it is added below
            // only when attachToParent is true and a parent is given.
            val root = inflater.inflate(R.layout.landazo_core_fragment_navigation, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentNavigationBinding {
            return FragmentNavigationBinding(
                view as FragmentContainerView,
            )
        }
    }
}
