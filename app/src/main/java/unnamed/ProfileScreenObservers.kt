package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.domain.model.PostLoader
import landaZo.core.domain.model.Profile
import landaZo.core.presentation.flow.profile.ProfileActivity

// What ProfileActivity observes and listens with, that exist nowhere else: each does the
// screen work its name tells, on the activity's binding and view model.

/** What the posts' texts report their errors to (PostsAdapter hands the profile's view model). */
interface LandaZoErrorHandler

/** The served profile in the header: name (header and toolbar), avatar, online dot, the follow button; the posts' author. */
class InfoObserver(private val activity: ProfileActivity) : (Profile) -> Unit {
    override fun invoke(profile: Profile) {
        val header = activity.binding!!.landazoCoreProfileCollapsingToolbarContent
        ProfileTitleUpdater(activity)(profile.name)
        ProfileTitleSetter(activity)(profile.name)
        ProfileAvatarUpdater(activity)(profile.imageId)
        header.landazoCoreOnlineIndicator.visibility = if (profile.online) View.VISIBLE else View.GONE
        header.landazoCoreButtonFollow.visibility = if (profile.registered) View.VISIBLE else View.GONE
        header.landazoCoreButtonFollow.text = activity.getString(landaZo.core.R.string.landazo_core_follow)
        activity.adapter?.userName = profile.name
    }
}

class ShowToastObserver(private val activity: ProfileActivity) : (String) -> Unit {
    override fun invoke(message: String) = Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
}

/** A reader without posts (or a private one): the list hides. */
class NoPostsViewObserver(private val activity: ProfileActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.binding!!.landazoCoreRecyclerPosts.visibility = View.GONE
    }
}

/** The next page arrived: the loader row goes. */
class HideLoadingMoreObserver(private val activity: ProfileActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.adapter?.apply {
            val index = posts.indexOf(loader)
            if (index >= 0) {
                posts.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }
}

/** Near the list's end: the next page loads, with the loader row shown meanwhile. */
class PostsLoadingCallback(private val activity: ProfileActivity) : () -> Unit {
    override fun invoke() {
        val adapter = activity.adapter ?: return
        if (adapter.loader !in adapter.posts && activity.viewModel.getMorePosts()) {
            adapter.posts.add(adapter.loader)
            adapter.notifyItemInserted(adapter.posts.size - 1)
        }
    }
}

/** Calls [onEnd] when the list is scrolled to its last rows. */
class PaginationScrollListener(private val onEnd: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - 2) onEnd()
    }
}

/** The "Profile" link: the current reader's own profile. */
class ProfileLinkCallback(private val activity: ProfileActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.viewModel.openOwnProfile(activity.postId)
}

/** Unfollowed: the follow button's default style (the layout's text colour and untinted background). */
class UnfollowObserver(private val activity: ProfileActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val button = activity.binding!!.landazoCoreProfileCollapsingToolbarContent.landazoCoreButtonFollow
        button.text = activity.getString(landaZo.core.R.string.landazo_core_follow)
        button.setTextColor(activity.getColor(landaZo.core.R.color.landazo_core_g1))
        button.setBackgroundResource(landaZo.core.R.drawable.landazo_core_bg_following_button)
    }
}

/** The reader's rank (leader, contributor, influencer) beside the star. */
class RankObserver(private val activity: ProfileActivity) : (Int) -> Unit {
    override fun invoke(text: Int) = activity.binding!!.landazoCoreProfileCollapsingToolbarContent.starText.setText(text)
}

/** The user icon's menu entry: log out. */
class LogoutMenuListener(private val activity: ProfileActivity) : (Int) -> Unit {
    override fun invoke(position: Int) = activity.viewModel.logout()
}

/** A drop-down menu under its anchor; a picked entry goes to the menu item listener. */
class DropDownPopupMenu(context: Context) : ListPopupWindow(context) {
    var menuItemListener: ((Int) -> Unit)? = null
        private set

    fun setMenuItemListener(listener: (Int) -> Unit) {
        menuItemListener = listener
    }
}

/** Hands the picked entry to the menu's listener and closes the menu. */
class DropDownItemClickListener(private val popup: DropDownPopupMenu) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        popup.menuItemListener?.invoke(position)
        popup.dismiss()
    }
}

/** The menu's entries, light text on the dark colour in dark mode. */
class ThemedSpinnerAdapter(
    context: Context,
    layout: Int,
    items: Array<String>,
    private val params: LandaZoThemeParams,
) : ArrayAdapter<String>(context, layout, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).also { view ->
            if (params.isDarkModeEnabled(context)) {
                view.setBackgroundColor(params.darkColor)
                (view as? TextView)?.setTextColor(android.graphics.Color.WHITE)
            }
        }
}

/** The online dot's ring colour (it blends into a dark header). */
fun ImageView.setOuterStrokeColor(@ColorInt color: Int) {
    val dot = drawable?.mutate() as? GradientDrawable ?: return
    dot.setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), color)
}
