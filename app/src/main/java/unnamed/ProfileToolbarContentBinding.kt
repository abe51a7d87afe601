package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_profile_collapsing_toolbar_content.xml. */
class ProfileToolbarContentBinding(
    private val rootView: LinearLayout,
    @JvmField val landazoCoreOnlineIndicator: ImageView,
    @JvmField val landazoCoreFollowingText: TextView,
    @JvmField val landazoCoreButtonFollow: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ProfileToolbarContentBinding {
            val root = inflater.inflate(R.layout.landazo_core_profile_collapsing_toolbar_content, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ProfileToolbarContentBinding {
            return ProfileToolbarContentBinding(
                view as LinearLayout,
                requireBindingView<ImageView>(view, R.id.landazo_core_online_indicator),
                requireBindingView<TextView>(view, R.id.landazo_core_following_text),
                requireBindingView<Button>(view, R.id.landazo_core_button_follow),
            )
        }
    }
}
