/*
 * Fragment that shows the reply thread under one comment. onCreate hands the parcelled arguments
 * to the view model's event handler and builds the list adapter; onViewCreated then attaches that
 * adapter and subscribes one handler object to each view-model stream. The Android lifecycle runs
 * onCreate before onViewCreated, so the adapter already exists when the list is set up. After the
 * observers are registered, the toolbar title, back arrow and toolbar are sent to the view model
 * for styling, and onDestroyView detaches the adapter before the base class tears the view down.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.parcelize.Parcelize
import landaZo.common.options.ConversationOptions
import landaZo.core.R
import landaZo.core.sample.ui.base.BaseFragment

public class CommentThreadFragment : BaseFragment<CommentThreadBinding, CommentThreadViewModel>() {

    /**
     * Created in onCreate; reading it earlier throws UninitializedPropertyAccessException because
     * it is lateinit.
     */
    internal lateinit var adapter: CommentsAdapter

    val uiScope = CoroutineScope(Dispatchers.Main)

    /**
     * Inflates without a parent and checks each required child in turn; id always holds the view
     * being looked up, so when a lookup fails the nested ifs fall through to an exception naming
     * that resource.
     */
    public override fun getViewBinding(owInflater: LayoutInflater): CommentThreadBinding {
        val view = owInflater.inflate(R.layout.landazo_core_fragment_comment_thread, null, false)
        val clRoot = view as ConstraintLayout
        var id = R.id.errorView
        val clErrorView = ViewBindings.findChildViewById<View>(view, id)
        if (clErrorView != null) {
            val errorView = ConversationErrorBinding.bind(clErrorView)
            id = R.id.fragment_container
            val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, id)
            if (fragmentContainer != null) {
                id = R.id.listFlipper
                val listFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, id)
                if (listFlipper != null) {
                    id = R.id.rvThread
                    val rvThread = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (rvThread != null) {
                        id = R.id.landazo_toolbar
                        val landazoToolbar = ViewBindings.findChildViewById<View>(view, id)
                        if (landazoToolbar != null) {
                            val toolbar = ConversationInfoToolbarBinding.bind(landazoToolbar)
                            id = R.id.srThread
                            val srThread = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                            if (srThread != null) {
                                return CommentThreadBinding(
                                    clRoot,
                                    errorView,
                                    listFlipper,
                                    rvThread,
                                    toolbar,
                                    srThread
                                )
                            }
                        }
                    }
                }
            }
        }
        // Here id is the first lookup that failed, e.g. R.id.rvThread when the recycler view is
        // absent while the error view, container and flipper were found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun inject(coreComponent: CoreComponent) {
        // The cast throws ClassCastException unless the component is the implementation that
        // exposes the context and view-model factory providers.
        coreComponent as CoreComponentImpl
        FragmentInjector.injectContext(this, LazyWrapper.of(coreComponent.contextProvider))
        FragmentInjector.injectViewModelFactory(this, coreComponent.viewModelFactoryProvider.get())
    }

    /**
     * Missing arguments throw IllegalArgumentException; the event handler is initialized with them
     * before the adapter config and conversation options are read from state.
     */
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        (getArgs() as Arguments? ?: throw IllegalArgumentException("No arguments provided"))
            .also { viewModel.eventHandler().initialize(it,
                    this) }
        val adapterConfig = viewModel.state().adapterConfig
        val options = viewModel.state().conversationOptions
        adapter = CommentsAdapter(
            CommentActionHandler(this), options,
            HighlightColorProvider, adapterConfig, CommentLabelsHandler(this), CommentStyleProvider(this), DisableOnlineDotProvider, ImageEnabledHandler(this), AdCloseHandler(this)
        ).apply {
            // Passed as lambdas, so the adapter asks for the current user id and label config each
            // time it needs them instead of keeping values from creation time.
            currentUserId = { viewModel.currentUserId }
            commentLabelConfig = { ConversationViewModel.getCommentLabelConfig(it) }
        }
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding = getBinding() as CommentThreadBinding
        val binding3 = getBinding() as CommentThreadBinding
        val binding2 = getBinding() as CommentThreadBinding
        val binding4 = getBinding() as CommentThreadBinding
        binding2.landazoToolbar.toolbarTitle.text = resourceProvider.getString(R.string.landazo_core_replies)
        binding4.srThread.setOnRefreshListener(ThreadRefreshListener(this))
        // A fixed size lets the list skip re-measuring itself when its items change, and turning
        // off change animations redraws updated rows in place rather than cross-fading them.
        binding3.rvThread.setHasFixedSize(true)
        binding3.rvThread.adapter = adapter
        binding3.rvThread.layoutManager = LinearLayoutManager(requireContext())
        val itemAnimator = binding3.rvThread.itemAnimator
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // The error view's action button and the toolbar back arrow both route into the view
        // model; the back arrow sends OnBackClicked.
        binding.errorView.actionButton.setOnClickListener(FragmentClickListener2(this))
        binding.landazoToolbar.ivBack.setOnClickListener { viewModel.eventHandler().onViewEvent(ViewEvent.OnBackClicked) }
        val binding5 = getBinding() as CommentThreadBinding
        // Every state stream is observed with viewLifecycleOwner, so its observers go away when
        // the view is destroyed and are not piled up when the view is created again.
        viewModel.state().loadingLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                LoadingHandler(this)
            )
        )
        // The comment list handler and the later refresh and visibility handlers are given
        // binding5 itself, while the other handlers get only the fragment.
        viewModel.state().commentsLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                ListDisplayCallback(
                    this, binding5
                )
            )
        )
        viewModel.state().stateLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                StateChangeHandler(this)
            )
        )
        viewModel.state().messageActionLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                ShowMessageAction(this)
            )
        )
        viewModel.state().enabledLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                EnabledToggleListener2(this)
            )
        )
        viewModel.state().navigationLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                NavigationHandler(this)
            )
        )
        viewModel.state().dialogLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                ConversationDialogLauncher(this)
            )
        )
        // These two streams are subscribed through the base class observe helper rather than read
        // from state(); the share observer also gets the hosting activity.
        observe(viewModel.commentMenuLiveData(), CommentMenuObserver(this))
        observe(viewModel.shareLiveData(), ShareObserver(requireActivity(), this))
        viewModel.state().showMessageLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                ShowMessageLambda(this)
            )
        )
        viewModel.state().userSelectionLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                UserSelectionHandler(this)
            )
        )
        viewModel.state().refreshDoneLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                SwipeRefreshReset(binding5)
            )
        )
        viewModel.state().visibilityLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                VisibilityToggle(binding5)
            )
        )
        // Each toolbar part is reported with its own action type so the view model can tell the
        // title, back button and toolbar apart.
        trackView(
            (getBinding() as CommentThreadBinding).landazoToolbar.toolbarTitle,
            CommentActionType.NAVIGATION_TITLE_TEXT_VIEW
        )
        trackView(
            (getBinding() as CommentThreadBinding).landazoToolbar.ivBack,
            CommentActionType.NAVIGATION_BACK_IMAGE_VIEW
        )
        trackView(
            (getBinding() as CommentThreadBinding).landazoToolbar.toolbar,
            CommentActionType.NAVIGATION_TOOLBAR_VIEW
        )
    }

    /**
     * The adapter is created in onCreate and outlives the view, so the list is cut loose from it
     * before the base class destroys the view.
     */
    public override fun onDestroyView() {
        (getBinding() as CommentThreadBinding).rvThread.adapter = null
        super.onDestroyView()
    }

    /**
     * Sends a customize event with the view, its role and whether the conversation theme is in
     * dark mode for the current context; requireContext throws if the fragment is not attached.
     */
    public fun trackView(view: View, viewType: CommentActionType) {
        val theme = conversationOptions.theme
        val darkModeEnabled = theme.isDarkModeEnabled(requireContext())
        viewModel.eventHandler().onViewEvent(
            ViewEvent.CustomizeView(
                view,
                viewType,
                darkModeEnabled
            )
        )
    }

    /**
     * Read back in onCreate, where the cast fails if the fragment was given arguments of another
     * type.
     */
    @Parcelize
    public data class Arguments(
        val postId: String,
        override val conversationOptions: ConversationOptions,
        val commentId: String
    ) :
        Parcelable,
        ConversationOptionsProvider

    /**
     * Wraps a plain function as an observer; equality follows the wrapped function, so two
     * wrappers around the same function compare equal.
     */
    private class ObserverWrapper(
        private val function: (Any?) -> kotlin.Unit
    ) :
        Acceptor<Any?>,
        ValueSupplier6 {
        public override fun accept(value: Any?): kotlin.Unit = function(value)

        public override fun get(): Any = function

        public override fun equals(other: Any?): Boolean {
            // An object that is both an Acceptor and a ValueSupplier6 is compared by what its
            // get() returns; anything else is compared as null, which never equals the non-null
            // function.
            val isAdapter = other is Acceptor<*> && other is ValueSupplier6
            val delegate = if (isAdapter) {
                (other as ValueSupplier6).get()
            } else {
                null
            }
            return (function == delegate)
        }

        /**
         * Hashes the same function that equals compares, so equal wrappers hash alike.
         */
        public override fun hashCode(): Int = function.hashCode()
    }
}
