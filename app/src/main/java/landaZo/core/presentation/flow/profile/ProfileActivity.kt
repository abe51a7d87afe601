/*
 * Shows a user's profile: it reads the user id from the launching intent, inflates the layout and
 * wires its views, then subscribes to the view model's streams before asking it to load. Control
 * runs in one order inside onCreate. Dependencies are injected from the SDK component first, so
 * the view model factory is in place before the view model is first touched. The binding is built
 * before anything that reads it. Each view-model stream gets a helper that receives this activity,
 * and the profile load starts only after every observer is registered.
 */
package landaZo.core.presentation.flow.profile

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import landaZo.core.R
import landaZo.core.domain.appenum.ToolbarType
import unnamed.AppBarOffsetListener
import unnamed.BaseConversationActivity
import unnamed.CoreSdk
import unnamed.DropDownItemClickListener
import unnamed.DropDownPopupMenu
import unnamed.FollowButtonUpdater as FollowObserver
import unnamed.HideLoadingMoreObserver
import unnamed.HideLoadingIndicatorAction as HideLoadingObserver
import unnamed.HideLoaderAction as HideProgressBarObserver
import unnamed.InfoObserver
import unnamed.LocaleUtils
import unnamed.LogoutMenuListener
import unnamed.ProfileNavigator as NavigationObserver
import unnamed.NoPostsViewObserver
import unnamed.PaginationScrollListener
import unnamed.PostsAdapter
import unnamed.PostsLoadingCallback
import unnamed.ProfileBinding
import unnamed.ProfileLinkCallback
import unnamed.ProfileViewModel
import unnamed.ProfileLoadingShower as ShowProgressBarObserver
import unnamed.ShowToastObserver
import unnamed.ProfileStarIconUpdater as StarObserver
import unnamed.RankObserver
import unnamed.UnfollowObserver
import unnamed.ThemeResolver
import unnamed.ThemedSpinnerAdapter
import unnamed.ProfilePostsCallback as UpdatePostObserver
import unnamed.ProfileFinishAction
import unnamed.ProfileHeaderFadeIn as AnimateFadeOutObserver
import unnamed.ProfileHeaderRevealAction as AnimateFadeInObserver
import unnamed.setClickableLinks
import unnamed.setOuterStrokeColor

/**
 * Profile screen built on the conversation base activity, with the view model typed as
 * ProfileViewModel.
 */
class ProfileActivity : BaseConversationActivity<ProfileViewModel>(0) {
    /**
     * Both fields stay null until onCreate assigns them, so code reaching them earlier gets null.
     */
    var adapter: PostsAdapter? = null
    var binding: ProfileBinding? = null

    override fun getToolbarType(): ToolbarType = ToolbarType.DEFAULT

    /**
     * Lazily read once. It is null when the activity was started without the "extra_user_id"
     * string extra, and then no profile load is triggered.
     */
    private val userId by lazy { intent?.getStringExtra("extra_user_id") }

    // Drop-down anchored to the user icon, offering the logout entry
    private val logoutMenu: DropDownPopupMenu by lazy {
        val underView = binding!!.landazoProfileUserIcon
        val popup = DropDownPopupMenu(this)
        popup.anchorView = underView
        val menuWidth = resources.getDimensionPixelOffset(R.dimen.landazo_core_auth_menu_width)
        popup.width = menuWidth
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Shifts the popup left by the width the menu has beyond the anchor, so their right edges
        // line up. For example, a 200 px menu and a 48 px anchor give an offset of -152.
        popup.horizontalOffset =
            -(menuWidth - resources.getDimensionPixelOffset(R.dimen.landazo_core_profile_anchor_size))
        // The menu label is read through the locale-wrapped context, so it follows the SDK's
        // language rather than the raw activity resources.
        val localizedContext = LocaleUtils.wrapContext(this)
        popup.setAdapter(
            ThemedSpinnerAdapter(
                this,
                R.layout.landazo_core_item_drop_down,
                arrayOf(localizedContext.getString(R.string.landazo_core_logout)),
                themeParams,
            ),
        )
        popup.isModal = true
        popup.setOnItemClickListener(DropDownItemClickListener(popup))
        popup
    }

    override val viewModel: ProfileViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate. If the SDK has no app component, neither field is
        // assigned here.
        CoreSdk.getInstance().appComponent?.let {
            this.viewModelFactory = it.viewModelFactoryProvider.get()
            this.advertisementManager = it.getAdvertisementManager()
        }
        super.onCreate(savedInstanceState)
        binding = ProfileBinding.inflate(layoutInflater)
        setTheme(ThemeResolver.resolve(this@ProfileActivity, themeParams))
        setContentView(binding!!.root)

        adapter = PostsAdapter(viewModel)
        // In dark mode, the toolbar background, both scrims and the coordinator all get the same
        // dark color, so the header looks the same when expanded and collapsed. The online
        // indicator's outer stroke is set to that color too.
        if (themeParams.isDarkModeEnabled(this)) {
            binding!!.landazoProfileCollapsingToolbar.background = ColorDrawable(themeParams.darkColor)
            binding!!.landazoProfileCollapsingToolbar.contentScrim = ColorDrawable(themeParams.darkColor)
            binding!!.landazoProfileCollapsingToolbar.statusBarScrim = ColorDrawable(themeParams.darkColor)
            binding!!.profileCoordinator.background = ColorDrawable(themeParams.darkColor)
            binding!!.landazoCoreProfileCollapsingToolbarContent.landazoCoreOnlineIndicator
                .setOuterStrokeColor(themeParams.darkColor)
        }
        val recyclerPosts = binding!!.landazoCoreRecyclerPosts
        recyclerPosts.adapter = adapter
        recyclerPosts.layoutManager = LinearLayoutManager(this)

        // The scroll listener hands paging to PostsLoadingCallback, which receives this activity.
        binding!!.landazoCoreRecyclerPosts.addOnScrollListener(
            PaginationScrollListener(PostsLoadingCallback(this)),
        )

        binding!!.landazoCoreProfileCollapsingToolbarContent.landazoCoreButtonFollow.setOnClickListener { viewModel.onFollowClicked() }

        binding!!.landazoAppBar.addOnOffsetChangedListener(AppBarOffsetListener(this))

        binding!!.landazoCoreProfileCollapsingToolbarContent.landazoCoreFollowingText.setClickableLinks(
            arrayOf(
                applicationContext.getString(R.string.landazo_core_profile) to ProfileLinkCallback(this),
            ),
        )
        binding!!.landazoProfileUserIcon.setOnClickListener { logoutMenu.show() }
        // Touching logoutMenu here builds the popup during onCreate rather than on the first icon
        // tap.
        logoutMenu.setMenuItemListener(LogoutMenuListener(this))

        observe(viewModel.star, StarObserver(this))
        // Collapsed: the header fades out and the title in; expanded: the reverse (AppBarOffsetListener).
        observe(viewModel.onAnimateFadeIn, AnimateFadeInObserver(this))
        observe(viewModel.onAnimateFadeOut, AnimateFadeOutObserver(this))
        observe(viewModel.navigationAction, NavigationObserver(this))
        observe(viewModel.info, InfoObserver(this))
        observe(viewModel.updatePostAction, UpdatePostObserver(this))
        observe(viewModel.onFollow, FollowObserver(this))
        observe(viewModel.onUnfollow, UnfollowObserver(this))
        observe(viewModel.rank, RankObserver(this))
        observe(viewModel.onLoggedOut, ProfileFinishAction(this))
        observe(viewModel.onShowToast, ShowToastObserver(this))
        observe(viewModel.onHidePb, HideProgressBarObserver(this))
        observe(viewModel.onHideLoading, HideLoadingObserver(this))
        observe(viewModel.onShowPb, ShowProgressBarObserver(this))
        observe(viewModel.setNoPostsView, NoPostsViewObserver(this))
        observe(viewModel.onHideLoadingMore, HideLoadingMoreObserver(this))

        // The id is set on the view model before loadProfile, and only once every observer above
        // is attached.
        userId?.let {
            viewModel.userId = it
            viewModel.loadProfile()
        }
    }
}
