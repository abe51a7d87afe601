/*
 * A screen for writing a comment, a reply or an edit that forwards user and lifecycle events to a
 * shared view model and redraws itself from that model's state. onCreate reads the required
 * arguments first, and onViewCreated depends on them to set up the reply or edit header, the
 * toolbar, the listeners and the observers. Text input drives both mention search and the comment
 * text, and state updates write back into the same input field. Back presses and outside taps both
 * end up in the view model's exit flow, and a successful submit closes the hosting activity.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import landaZo.core.R
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.sample.ui.base.BaseFragment

class CommentCreationFragment2 :
    BaseFragment<LandazoCoreCommentCreationFloatingBinding, CreationViewModel>() {

    /**
     * Set in onCreate; lateinit, so any access before then throws.
     */
    private lateinit var args: CommentCreationArguments

    /**
     * Created near the end of onViewCreated; the search observer uses a safe call so a null
     * adapter is tolerated.
     */
    private var mentionsAdapter: MentionAdapter? = null
    private val toolbarCallback = ToolbarCallback()

    override fun getViewBinding(owInflater: LayoutInflater): LandazoCoreCommentCreationFloatingBinding =
        LandazoCoreCommentCreationFloatingBinding.inflate(owInflater)

    /**
     * Sends the post event with the activity, the theme from the arguments and the thread flag.
     */
    fun dispatchTheme() {
        viewModel.commentCreationViewModel.handleUiEvent(
            CommentCreationEvent.OnPostClicked(
                activityContext = requireActivity(),
                themeParams = args.conversationOptions.theme,
                isThread = args.isThread
            )
        )
    }

    override fun inject(coreComponent: CoreComponent) {
        val component = coreComponent as CoreComponentImpl
        BaseFragmentInjector.injectResourceProvider(this, ResourceProviderFactory.create(component.context))
        BaseFragmentInjector.injectViewModelFactory(this, component.viewModelFactoryProvider.get())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed argument object becomes null through the safe cast and fails
        // fast here.
        val args = getArgs() as CommentCreationArguments?
            ?: throw IllegalArgumentException("No arguments provided")
        this.args = args
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.commentCreationViewModel.handleUiEvent(
            CommentCreationEvent.Lifecycle(LifecycleEvent.OnDestroyView)
        )
    }

    override fun onPause() {
        super.onPause()
        viewModel.commentCreationViewModel.handleUiEvent(
            CommentCreationEvent.Lifecycle(
                LifecycleEvent.OnPause
            )
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.commentCreationViewModel.handleUiEvent(
            CommentCreationEvent.Lifecycle(
                LifecycleEvent.OnResume
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (args.userAction) {

            // The header is shown only when the matching info is present; otherwise the group
            // keeps its layout visibility.
            UserActionEventType.REPLY_COMMENT -> {
                args.replyCommentInfo?.let {
                    binding.landazoCoreEtCommentText.hint =
                        resourceProvider.getString(R.string.landazo_core_type_your_reply)

                    // The creator name is escaped before being placed in the formatted string, so
                    // any markup in it shows as plain text.
                    binding.landazoCoreCommentUserActionTextPlaceholder.text = Html.fromHtml(
                        getString(
                            R.string.landazo_core_comment_creation_subheader_reply,
                            Html.escapeHtml(it.commentCreatorName)
                        ),
                        Html.FROM_HTML_MODE_LEGACY
                    )

                    binding.landazoCoreCommentUserActionIv.setImageResource(R.drawable.landazo_core_ic_comment_reply)
                    binding.landazoCoreTopUserActionInfoGroup.visibility = View.VISIBLE
                }
            }

            UserActionEventType.EDIT_COMMENT -> {
                args.editCommentInfo?.let {
                    binding.landazoCoreCommentUserActionTextPlaceholder.text =
                        getString(R.string.landazo_core_comment_creation_subheader_edit_comment)
                    binding.landazoCoreCommentUserActionIv.setImageResource(R.drawable.landazo_core_ic_comment_edit)
                    binding.landazoCoreTopUserActionInfoGroup.visibility = View.VISIBLE
                }
            }

            else -> Unit
        }

        with(viewModel.commentCreationViewModel) {
            setupAccessoryView(layoutInflater, binding.bottomToolbarView, toolbarCallback)
            applyArgs(args)
        }

        with(binding) {
            landazoCoreIvBtnPost.setOnClickListener { dispatchTheme() }
            // Tapping outside the content goes through the back dispatcher, so the callback
            // registered below normally handles it.
            rootLayout.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            landazoCoreCommentUserActionInfoClose.setOnClickListener {
                viewModel.commentCreationViewModel.handleUiEvent(
                    CommentCreationEvent.OnCommentInfoCloseClicked
                )
            }
            avatar.avatar.setOnClickListener { viewModel.commentCreationViewModel.handleUiEvent(CommentCreationEvent.OnProfileClicked) }
            errorView.setOnRetryListener { viewModel.onControllerRefresh() }
            // Keystroke changes start the mention search, and the finished text updates the
            // comment state.
            landazoCoreEtCommentText.addTextWatcher(
                onTextChanged = { text -> viewModel.startSearch(text) },
                afterTextChanged = { text -> viewModel.onCommentTextChanged(text) }
            )
        }

        with(viewModel.commentCreationState) {
            observe(headerLive) { binding.landazoCoreCommentUserActionTextPlaceholder.text = it }
            observe(searchQueryLive) { mentionsAdapter?.submitList(it) }
            observe(errorLive) { binding.errorView.visibility = if (it != null) View.VISIBLE else View.GONE }
            // A submit event closes the whole activity, not only this fragment.
            observe(submittedLive) { requireActivity().finish() }
            observe(clickLive) { binding.landazoCoreEtCommentText.requestFocus() }
            observe(loading) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
            observe(postEnabled) { binding.landazoCoreIvBtnPost.isEnabled = it }
            observe(avatarLive) { binding.avatar.avatar.visibility = if (it != null) View.VISIBLE else View.GONE }

            observe(insertLive) { binding.landazoCoreEtCommentText.append(it) }

            collectLifecycleFlow(contentStateFlow) {
                binding.landazoCoreEtCommentText.setSelection(it.selection)
            }

            observe(contentsLive) { binding.landazoCoreEtCommentText.setText(it) }
        }

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.appendCommandAsTextAndExecuteExitFlow()
                }
            }
        )

        val mentionsListener: (MentionData) -> Unit = {
            viewModel.onMentionClicked(it.id, it.username)
        }

        mentionsAdapter = MentionAdapter(mentionsListener)
        binding.mentionsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mentionsAdapter
            val drawable = landaZo.core.R.drawable.landazo_core_divider
            addItemDecoration(DividerDecoration(requireContext(), drawable))
        }

        // Focus must be on the input before the insets controller is asked to show the keyboard
        // for it.
        binding.landazoCoreEtCommentText.requestFocus()

        // Bring up the keyboard for the focused comment input
        val window = requireActivity().window
        WindowInsetsControllerCompat(window, binding.landazoCoreEtCommentText)
            .show(WindowInsetsCompat.Type.ime())
    }

    /**
     * Passed to setupAccessoryView as the toolbar's callback; it declares no members of its own.
     */
    class ToolbarCallback
}
