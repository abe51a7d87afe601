/*
 * Shows a comment conversation in a RecyclerView and turns user actions and lifecycle changes into
 * events sent to the view model's commentsView. onCreate runs once per fragment: it reads the
 * arguments, starts ad loading and builds the adapter, which outlives any single view.
 * onViewCreated wires each new view: it styles views, gives each control its own listener object
 * holding the fragment, and registers observers on conversationData and filterTabsVM that drive
 * the screen. stateHelper switches listFlipper between content, empty and error children. The sort
 * option and the ad-closed flag go through saved state, and restoreScrollPosition applies a stored
 * list position once.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import javax.inject.Inject
import kotlinx.coroutines.launch
import landaZo.core.R
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.domain.appenum.ConversationErrorType
import landaZo.core.domain.model.Comment
import landaZo.core.presentation.navigation.args.Arguments
import landaZo.core.sample.ui.base.BaseFragment
import landaZo.core.view.LiveIndicatorLayout
import landaZo.core.view.filtertabs.FilterTabsVM
import landaZo.core.view.filtertabs.FilterTabsView

class ConversationFragment : BaseFragment<ConversationBinding, ConversationViewModel>() {

    companion object {
        /**
         * Serves twice in restoreScrollPosition: as the top index that gets a plain scroll and as
         * the pixel offset used for any other index.
         */
        private const val DEFAULT_POSITION = 0
        private const val KEY_SORT_TYPE = "saved_sort_type"
        private const val KEY_FULL_CONV_AD_CLOSED = "full_conv_ad_closed"

        // Re-attaches the scroll listener and jumps to the remembered list position.
        fun restoreScrollPosition(binding: ConversationBinding, fragment: ConversationFragment) {
            // Reads and clears scrollPosition first, so a stored position is applied once and
            // later calls see -1. The listener is removed before being added, so a repeated
            // restore never registers it twice. Example: a stored 12 calls
            // scrollToPositionWithOffset(12, 0); a stored 0 calls scrollToPosition(0).
            binding.landazoCoreList.apply {
                val position = fragment.scrollPosition
                fragment.scrollPosition = -1
                removeOnScrollListener(fragment.scrollListener)
                addOnScrollListener(fragment.scrollListener)
                if (position == DEFAULT_POSITION) {
                    scrollToPosition(position)
                } else {
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, DEFAULT_POSITION)
                }
            }
        }
    }

    /**
     * Set in onCreate from getArgs(), which throws when no arguments exist, so every later read
     * finds a value.
     */
    internal lateinit var args: Arguments

    /**
     * Loads ads for the post in onCreate; its adLoadedEvents are observed in onViewCreated.
     */
    @Inject
    lateinit var advertisementManager: AdsController2
    /**
     * Written to saved state in onSaveInstanceState; on restore the value is sent to commentsView
     * as an OnSavedInstanceStateRestore event instead of being put back into this field.
     */
    var sortOption = OWConversationSortOption.BEST
    internal var isDataLoaded = false
    /**
     * An inner class, so its methods reach the fragment's binding and must only run while the view
     * exists.
     */
    internal val stateHelper = ConversationStateHelper()
    private val commentListObserver = CommentListObserver(this)
    /**
     * Rebuilt in each onViewCreated and used by showRealtimeUpdate; null until the first view is
     * created.
     */
    var liveIndicatorController: LiveIndicatorController? = null
    /**
     * Read back in onViewCreated from KEY_FULL_CONV_AD_CLOSED and written in onSaveInstanceState.
     */
    internal var isFullConvAdClosed = false
    /**
     * Created once in onCreate and kept across view recreation; onViewCreated attaches it to each
     * new list and onDestroyView detaches it.
     */
    internal lateinit var conversationAdapter: CommentsAdapter
    /**
     * The value -1 means no pending position; restoreScrollPosition consumes a stored value and
     * resets it to -1.
     */
    internal var scrollPosition = -1

    // Detaches itself once scrolling has settled.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.removeOnScrollListener(this)
            }
        }
    }

    /**
     * Scoped to this fragment and built by the same viewModelFactory; its tabsFlow and
     * selectedFilterFlow are collected in onViewCreated.
     */
    private val filterTabsVM by viewModels<FilterTabsVM> { viewModelFactory }

    override fun getViewBinding(owInflater: LayoutInflater): ConversationBinding =
        ConversationBinding.inflate(owInflater)

    override fun inject(coreComponent: CoreComponent) {
        coreComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        args = getArgs() as Arguments? ?: throw IllegalArgumentException("No arguments provided")
        // The url falls back when the options carry no article or the article has no url.
        advertisementManager.loadAds(args.postId, conversationOptions.article?.url ?: "")

        val context = requireContext()
        // Built before any view exists, so it is tied to the fragment, not the view; each click
        // kind gets its own listener object holding the fragment.
        conversationAdapter = CommentsAdapter(
            CommentActionHandler2(this, context),
            conversationOptions,
            AdvertisementClickListener(this),
            viewModel.conversationData.adapterConfig(),
            CommentClickListener(this),
            ReplyClickListener(this),
            LikeClickListener(this),
            ShareClickListener(this),
            ReportClickListener(this),
        ).apply {
            // Registered on the adapter itself, so it sees list changes for as long as the adapter
            // lives.
            registerAdapterDataObserver(ConversationAdapterDataObserver(this@ConversationFragment, this))
            adContainer = FrameLayout(context)
            // Given as lambdas, these are evaluated at each call, so the adapter sees the current
            // user id rather than the one present at creation.
            currentUserId = { viewModel.currentUserId }
            commentLabelConfig = { ConversationViewModel.getCommentLabelConfig(it) }
        }
        // The args reach commentsView before the comment list is observed below.
        viewModel.commentsView.setArgs(args)
        // The block runs again each time the fragment returns to RESUMED, calling observe again
        // with the same commentListObserver and with the fragment, not viewLifecycleOwner, as
        // owner.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.conversationData.commentList().observe(this@ConversationFragment, commentListObserver)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stop and resume are the only lifecycle callbacks here that forward an event to
        // commentsView.
        viewModel.commentsView.send(NewsEvent.Lifecycle(LifecycleEvent.OnStop))
    }

    override fun onResume() {
        super.onResume()
        viewModel.commentsView.send(NewsEvent.Lifecycle(LifecycleEvent.OnResume))
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the list drops its reference before the view goes
        // away; onViewCreated sets it again on the next list.
        binding.landazoCoreList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both keys are optional; a missing key leaves the current sort and ad-closed state
        // untouched.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_SORT_TYPE)) {
                viewModel.commentsView.send(
                    NewsEvent.OnSavedInstanceStateRestore(
                        if (Build.VERSION.SDK_INT >= 33) { // Android 13 (Tiramisu)
                            // From API 33 the typed getSerializable is used; older versions use
                            // the deprecated untyped call with a nullable cast.
                            savedInstanceState.getSerializable(KEY_SORT_TYPE, OWConversationSortOption::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            savedInstanceState.getSerializable(KEY_SORT_TYPE) as OWConversationSortOption?
                        }
                    )
                )
            }
            if (savedInstanceState.containsKey(KEY_FULL_CONV_AD_CLOSED)) {
                isFullConvAdClosed = savedInstanceState.getBoolean(KEY_FULL_CONV_AD_CLOSED)
            }
        }

        val context = requireContext()
        binding.run {
            layoutConversationInfo.root.visibility = View.VISIBLE

            // Tied to viewLifecycleOwner, so the back callback is removed with the view and a
            // recreated view adds a fresh one.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this@ConversationFragment))

            // Uses the fragment's lifecycle, not the view's, and replaces any controller made for
            // an earlier view.
            liveIndicatorController = LiveIndicatorController(lifecycle, llRealtimeLayout, LoadingAnimator(context), PendingEventAction(this@ConversationFragment))
            (llRealtimeLayout as LiveIndicatorLayout).setViews(CompactNumberFormatter(context))
            includeConvToolbar.toolbarTitle.setText(resourceProvider.getString(R.string.landazo_core_conversation))
            srConversation.setOnRefreshListener(PullToRefreshListener(this@ConversationFragment))
            landazoCoreList.apply {
                addOnScrollListener(ConversationScrollListener(this@ConversationFragment))
                // setHasFixedSize tells the list that adapter changes do not alter its own size;
                // turning off change animations makes updated rows redraw in place instead of
                // cross-fading.
                setHasFixedSize(true)
                adapter = conversationAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }

            // click listeners
            includeConvToolbar.ivBack.setOnClickListener(ViewEventClickListener(this@ConversationFragment))
            // Inside binding.run, this is the binding, so the retry listener receives both the
            // binding and the fragment.
            clConversationError.retryButton.setOnClickListener(RetryClickListener(this, this@ConversationFragment))
            landazoCoreLayoutAddComment.landazoCoreTextWriteComment.setOnClickListener(ArgumentsClickListener(this@ConversationFragment))
            landazoCoreLayoutAddComment.avatarLayout.avatar.setOnClickListener(
                SettingsClickListener(this@ConversationFragment, context)
            )
            layoutConversationInfo.sorting.spSorting.setSpinnerEventsListener(
                SpinnerSelectionListener(this@ConversationFragment)
            )
            articlePreview.root.setOnClickListener(ClickHandler2(this@ConversationFragment, 1))

            val communityQuestionClickListenerStrategy = CommunityQuestionCallback(this@ConversationFragment)
            communityQuestionRegular.root.setOnClickListener(ActionClickListener2(communityQuestionClickListenerStrategy, 1))
            communityQuestionCompact.root.setOnClickListener(CommunityQuestionClickListener(communityQuestionClickListenerStrategy))

            // Customize styles.
            when (conversationOptions.conversationStyle.communityQuestionsStyle.ordinal) {
                1 -> customizeView(
                    communityQuestionRegular.landazoCoreCommunityQuestion,
                    CommentActionType.COMMUNITY_QUESTION_TEXT_VIEW
                )

                2 -> customizeView(
                    communityQuestionCompact.landazoCoreCommunityQuestion,
                    CommentActionType.COMMUNITY_QUESTION_TEXT_VIEW
                )
            }
            // Each customizeView call sends one CustomizeView event carrying the current dark mode
            // flag.
            customizeView(clEmptyConversation.tvEmptyMessage, CommentActionType.EMPTY_STATE_READ_ONLY_TEXT_VIEW)
            clEmptyEndedConversation.apply {
                customizeView(tvEmptyMessage, CommentActionType.EMPTY_STATE_READ_ONLY_TEXT_VIEW)
                customizeView(tvEmptyMessage, CommentActionType.EMPTY_STATE_READ_ONLY_TEXT_VIEW)
            }
            customizeView(landazoCoreLayoutAddComment.root, CommentActionType.CONVERSATION_FOOTER_VIEW)

            customizeView(landazoCoreLoginPromptTv, CommentActionType.LOGIN_PROMPT_TEXT_VIEW)
            customizeView(landazoCoreReadOnlyDisclaimer.landazoCoreTextview, CommentActionType.READ_ONLY_TEXT_VIEW)
            customizeView(landazoCoreLayoutAddComment.landazoCoreTextWriteComment, CommentActionType.SAY_CONTROL_IN_CONVERSATION_TEXT_VIEW)

            customizeView(includeConvToolbar.toolbarTitle, CommentActionType.NAVIGATION_TITLE_TEXT_VIEW)
            customizeView(includeConvToolbar.ivBack, CommentActionType.NAVIGATION_BACK_IMAGE_VIEW)
            customizeView(includeConvToolbar.toolbar, CommentActionType.NAVIGATION_TOOLBAR_VIEW)

            layoutConversationInfo.details.landazoCoreOnlineViewingUsers.bind(viewModel.conversationData.onlineViewingUsersViewModel())

            // underline
            landazoCoreLoginPromptTv.underline()
        }

        // observations
        val activity = requireActivity()
        // Most observers are registered through the observe helper; conversationStateLiveData
        // alone is observed here directly with viewLifecycleOwner. attachLifecycleOwner and
        // attachFragment run after the first four observers are registered.
        viewModel.conversationData.run {
            observe(conversationBindingLiveData(), ConversationBindingObserver(binding, this@ConversationFragment))
            observe(conversationDataLiveData(), ConversationDataObserver(this@ConversationFragment))
            observe(sortLiveData(), SortObserver(activity, binding, this@ConversationFragment))
            observe(loadingLiveData(), LoadingObserver(this@ConversationFragment))
            attachLifecycleOwner(this@ConversationFragment)
            attachFragment(this@ConversationFragment)
            observe(errorStateLiveData(), ErrorStateObserver(activity, binding, this@ConversationFragment))
            observe(networkLiveData(), NetworkObserver(this@ConversationFragment))
            observe(toastLiveData(), ToastObserver(activity))
            observe(readOnlyLiveData(), ReadOnlyObserver(this@ConversationFragment))
            observe(footerLiveData(), FooterObserver(binding, this@ConversationFragment))
            observe(loginPromptLiveData(), LoginPromptVisibilityHandler(activity, binding, this@ConversationFragment))
            observe(commentsLiveData(), CommentsObserver(activity, binding, this@ConversationFragment))
            observe(scrollLiveData(), ScrollObserver(activity))
            observeNavigation(this@ConversationFragment, NavigationObserver(this@ConversationFragment))
            observeErrors(this@ConversationFragment, ErrorObserver(this@ConversationFragment))
            conversationStateLiveData().observe(viewLifecycleOwner, ConversationStateObserver(binding, this@ConversationFragment))
            observe(listLiveData(), ListObserver(binding, this@ConversationFragment))
            observe(nextPageLiveData(), NextPageObserver(this@ConversationFragment))
            observe(refreshLiveData(), RefreshObserver(this@ConversationFragment))
            observe(updateLiveData(), UpdateObserver(this@ConversationFragment))
            observe(emptyStateLiveData(), EmptyStateObserver(activity, this@ConversationFragment))
            observe(navigationEventLiveData(), NavigationEventObserver(activity))
            observe(filterLiveData(), FilterObserver(this@ConversationFragment))
            observe(sortUpdateLiveData(), SortUpdateObserver(activity, this@ConversationFragment))
            observe(themeLiveData(), ThemeObserver(activity, binding, this@ConversationFragment))
            observe(shareLiveData(), ShareObserver(activity, this@ConversationFragment))
            observe(bannerLiveData(), BannerObserver(binding))
            observe(scrollPositionLiveData(), ScrollPositionObserver(this@ConversationFragment))
            observe(commentMenuLiveData(), CommentMenuObserver(this@ConversationFragment))
            observe(dialogLiveData(), ConversationScreenDialogObserver(this@ConversationFragment))
            observe(advertisementManager.adLoadedEvents, AdvertisementObserver(this@ConversationFragment))
            collectLifecycleFlow(this@ConversationFragment, advertisementFlow(), AdvertisementFlowCollector(this@ConversationFragment))
            // Realtime updates go to showRealtimeUpdate through a function reference rather than
            // an observer class.
            observe(realtimeUpdatesLiveData(), ::showRealtimeUpdate)
        }
        // The tab list and the selected filter come from filterTabsVM and are collected
        // separately, not from conversationData.
        collectLifecycleFlow(this@ConversationFragment, filterTabsVM.tabsFlow, FilterTabsFlowCollector(this@ConversationFragment))
        collectLifecycleFlow(this@ConversationFragment, filterTabsVM.selectedFilterFlow, ConversationLiveDataCollector(this@ConversationFragment))
        // This starts a coroutine in the view scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = ConversationCreateCollector(this@ConversationFragment))
        binding.run {
            // The tab view is made visible and attached to filterTabsVM before its Args are set
            // from the post id, the options and the tab values in args.
            landazoCoreFilterTabs.visibility = View.VISIBLE
            landazoCoreFilterTabs.attachViewModel(filterTabsVM)
            landazoCoreFilterTabs.setArgs(
                FilterTabsView.Args(
                    args.postId,
                    conversationOptions,
                    args.filterTabs,
                    args.selectedFilterTab,
                    true
                )
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // sortOption always holds a value, so KEY_SORT_TYPE is written on every save and found on
        // the next restore.
        outState.putSerializable(KEY_SORT_TYPE, sortOption)
        outState.putSerializable(KEY_FULL_CONV_AD_CLOSED, isFullConvAdClosed)
        super.onSaveInstanceState(outState)
    }

    /** The live indicator above the list shows who else is typing and the new comments; nothing new hides it. */
    private fun showRealtimeUpdate(update: CommentsUpdateState) {
        // The cast assumes llRealtimeLayout is a LiveIndicatorLayout, as in onViewCreated. For
        // None the return skips show() and hides the indicator instead; every other case fills the
        // indicator and then shows it. With a null controller the text is still updated, but
        // nothing is shown or hidden. Example: NewComments with count 3 calls
        // showBlitzIndicator(3) and then show().
        val indicator = binding.llRealtimeLayout as LiveIndicatorLayout
        when (update) {
            is CommentsUpdateState.All -> indicator.showNewComments(update.typingCount, update.newCommentsCount)
            is CommentsUpdateState.NewComments -> indicator.showBlitzIndicator(update.count)
            is CommentsUpdateState.Typing -> indicator.showTypingIndicator(update.count)
            CommentsUpdateState.None -> return liveIndicatorController?.hide() ?: Unit
        }
        liveIndicatorController?.show()
    }

    private fun customizeView(
        view: View,
        type: CommentActionType
    ) {
        // The dark mode state is read on each call, so every event carries the theme in effect
        // when it is sent.
        conversationOptions.theme.isDarkModeEnabled(requireContext()).let { darkModeEnabled ->
            viewModel.commentsView.send(NewsEvent.CustomizeView(view, type, darkModeEnabled))
        }
    }

    fun onCommentChanged(comment: Comment, hasComment: Boolean) {
        // The change always reaches commentsView; a refresh follows only when hasComment is true.
        viewModel.commentsView.onCommentChanged(comment)
        if (hasComment) {
            viewModel.commentsView.refresh()
        }
    }

    internal inner class ConversationStateHelper {
        fun showContent() {
            binding.run {
                // Child 2 is chosen only when the footer state exists and reports isEmpty; a null
                // state falls through to child 1. The footer is made visible in both cases.
                val state = viewModel.conversationData.footerLiveData().value
                if (state?.isEmpty == true) {
                    listFlipper.displayedChild = 2
                } else {
                    listFlipper.displayedChild = 1
                }
                landazoCoreFooter.visibility = View.VISIBLE
            }
        }

        fun showError(errorType: ConversationErrorType) {
            // Switches to child 3, hides the footer and whichever community question and
            // guidelines variants the style ordinals select, and re-enables retry. NETWORK_ERROR
            // gets the connectivity message; every other type gets the generic one.
            binding.run {
                listFlipper.displayedChild = 3
                landazoCoreFooter.visibility = View.GONE
                when (conversationOptions.conversationStyle.communityQuestionsStyle.ordinal) {
                    1 -> shouldBeVisible(communityQuestionRegular, false)
                    2 -> shouldBeVisible(communityQuestionCompact, false)
                }
                when (conversationOptions.conversationStyle.communityGuidelinesStyle.ordinal) {
                    1 -> shouldBeVisible(communityGuidelinesRegular, false)
                    2 -> shouldBeVisible(communityGuidelinesCompact, false)
                }

                clConversationError.run {
                    retryButton.isEnabled = true
                    errorText.setText(
                        when (errorType) {
                            ConversationErrorType.NETWORK_ERROR -> R.string.landazo_core_error_connectivity
                            else -> R.string.landazo_core_unable_load_conversation
                        }
                    )
                }
            }
        }

        fun setRefreshing(isRefreshing: Boolean) {
            binding.srConversation.isRefreshing = isRefreshing
        }

        fun setNextPageLoading(isLoading: Boolean) {
            // Checking containsComment first keeps the marker unique: a second true call adds
            // nothing, and a false call with no marker submits nothing. Example: 20 items with
            // isLoading true submit 21 items with the marker last.
            conversationAdapter.run {
                if (isLoading) {
                    if (!containsComment(Comment.NEXT_PAGE_LOADING_MARKER)) {
                        submitList(
                            commentListManager.items() + CommentItem(Comment.NEXT_PAGE_LOADING_MARKER, null),
                            false
                        )
                    }
                } else {
                    if (containsComment(Comment.NEXT_PAGE_LOADING_MARKER)) {
                        // List minus drops the first element equal to a newly built CommentItem,
                        // so removal depends on CommentItem equality matching the item added
                        // above.
                        submitList(
                            commentListManager.items() - CommentItem(Comment.NEXT_PAGE_LOADING_MARKER, null),
                            false
                        )
                    }
                }
            }
        }
    }
}
