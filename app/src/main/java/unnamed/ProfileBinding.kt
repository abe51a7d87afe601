/*
 * Binds the profile screen. [inflate] builds the layout and passes its root to [bind], which finds
 * each view by id, and the collapsing toolbar's content gets its own ProfileToolbarContentBinding.
 * The fields are then read straight off the binding by the screen's observers.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/** View binding of res/layout/landazo_core_profile_activity.xml; ProfileActivity: the collapsing header over the user's posts. */
class ProfileBinding(
    private val rootView: CoordinatorLayout,
    @JvmField val profileCoordinator: CoordinatorLayout,
    @JvmField val landazoAppBar: AppBarLayout,
    @JvmField val landazoProfileCollapsingToolbar: CollapsingToolbarLayout,
    @JvmField val landazoCoreProfileCollapsingToolbarContent: ProfileToolbarContentBinding,
    @JvmField val landazoProfileUserIcon: ImageView,
    @JvmField val toolbarTitle: TextView,
    @JvmField val landazoCoreRecyclerPosts: RecyclerView,
    @JvmField val loadingView: ProgressBar,
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ProfileBinding {
            // The parent only supplies layout params here; the view is added to the parent
            // afterwards, and only when attachToParent is true and a parent is given.
            val root = inflater.inflate(R.layout.landazo_core_profile_activity, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ProfileBinding {
            // The root serves as both rootView and profileCoordinator, so the layout's root must
            // itself be a CoordinatorLayout, or the cast throws ClassCastException. loadingView is
            // found under the id progressBar, and toolbarTitle under its own id.
            return ProfileBinding(
                view as CoordinatorLayout,
                view as CoordinatorLayout,
                requireBindingView<AppBarLayout>(view, R.id.landazo_app_bar),
                requireBindingView<CollapsingToolbarLayout>(view, R.id.landazo_profile_collapsing_toolbar),
                ProfileToolbarContentBinding.bind(requireBindingView(view, R.id.landazo_core_profile_collapsing_toolbar_content)),
                requireBindingView<ImageView>(view, R.id.landazo_profile_user_icon),
                requireBindingView<TextView>(view, R.id.toolbarTitle),
                requireBindingView<RecyclerView>(view, R.id.landazo_core_recycler_posts),
                requireBindingView<ProgressBar>(view, R.id.progressBar),
            )
        }
    }
}
