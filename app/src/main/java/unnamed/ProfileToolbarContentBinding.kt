/*
 * Binds the collapsing profile toolbar content layout to typed view fields. inflate builds the
 * view tree detached, attaches it only when asked, then hands the root to bind, which casts it to
 * LinearLayout and looks up each child by id through requireBindingView.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_profile_collapsing_toolbar_content.xml. */
class ProfileToolbarContentBinding(
    private val rootView: LinearLayout,
    @JvmField val landazoCoreHeaderContainer: LinearLayout,
    @JvmField val landazoCoreUserImage: ImageView,
    @JvmField val loadingIndicator: ProgressBar,
    @JvmField val titleText: TextView,
    @JvmField val starText: TextView,
    @JvmField val landazoCoreOnlineIndicator: ImageView,
    @JvmField val landazoCoreFollowingText: TextView,
    @JvmField val landazoCoreButtonFollow: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Java sees inflate as a static method taking one, two or three arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ProfileToolbarContentBinding {
            // attachToRoot is false, so the layout root comes back rather than the parent, and the
            // parent only supplies layout params.
            val root = inflater.inflate(R.layout.landazo_core_profile_collapsing_toolbar_content, parent, false)
            // A null parent skips attaching even when attaching was asked for.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ProfileToolbarContentBinding {
            // Arguments follow constructor order, and several fields differ from their ids:
            // loadingIndicator is landazo_profile_user_icon_loading, titleText is
            // landazo_core_title and starText is landazo_core_badge_text.
            return ProfileToolbarContentBinding(
                view as LinearLayout,
                requireBindingView<LinearLayout>(view, R.id.landazo_core_header_container),
                requireBindingView<ImageView>(view, R.id.landazo_core_user_image),
                requireBindingView<ProgressBar>(view, R.id.landazo_profile_user_icon_loading),
                requireBindingView<TextView>(view, R.id.landazo_core_title),
                requireBindingView<TextView>(view, R.id.landazo_core_badge_text),
                requireBindingView<ImageView>(view, R.id.landazo_core_online_indicator),
                requireBindingView<TextView>(view, R.id.landazo_core_following_text),
                requireBindingView<Button>(view, R.id.landazo_core_button_follow),
            )
        }
    }
}
