package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_activity_navigation.xml; NavigationActivity: the container of NavigationFragment. */
class ActivityNavigationBinding(
    private val rootView: FragmentContainerView,
    @JvmField val container: FragmentContainerView,
) : ViewBinding {
    override fun getRoot(): FragmentContainerView = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityNavigationBinding {
            val root = inflater.inflate(R.layout.landazo_core_activity_navigation, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ActivityNavigationBinding {
            return ActivityNavigationBinding(
                view as FragmentContainerView,
                view as FragmentContainerView,
            )
        }
    }
}
