package unnamed

import landaZo.core.domain.model.CommentMenuData
import landaZo.core.domain.model.ConversationDialogData
import landaZo.core.domain.model.ConversationModerationDialogData
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.ConversationErrorType
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.sample.ui.base.BaseFragment

// What ConversationFragment observes, collects and listens with: each does the screen work its
// name tells, on the fragment's binding and view model.

/** Observes [liveData] for the fragment's view (the observer stops with the view). */
fun <T> Fragment.observe(liveData: LiveData<T>, observer: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { if (it != null) observer(it) }
}

/** Collects [flow] with [collector] while [owner]'s view is started. */
fun <T> collectLifecycleFlow(owner: Fragment, flow: Flow<T>, collector: suspend (T) -> Unit) = owner.collectOnLifecycle(flow, collector)

/** Shows or hides an included layout. */
fun shouldBeVisible(binding: ViewBinding, visible: Boolean) {
    binding.root.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Underlines the whole text. */
fun TextView.underline() {
    text = SpannableStringBuilder.valueOf(text).apply { setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) }
}

/** Reports the sort spinner's opening (a touch) to [listener]. */
fun Spinner.setSpinnerEventsListener(listener: SpinnerBinder) {
    setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_UP) listener.bindSpinner(view as Spinner)
        false
    }
}

/** The community question of the served conversation, in the style's box. */
class ConversationBindingObserver(private val binding: ConversationBinding, private val fragment: ConversationFragment) : (Conversation) -> Unit {
    override fun invoke(conversation: Conversation) {
        val question = conversation.communityQuestion?.takeIf { it.isNotEmpty() }
        val box = when (fragment.conversationOptions.conversationStyle.communityQuestionsStyle.ordinal) {
            1 -> binding.communityQuestionRegular
            2 -> binding.communityQuestionCompact
            else -> null
        } ?: return
        box.landazoCoreCommunityQuestion.text = question.orEmpty()
        shouldBeVisible(box, question != null)
    }
}

/** Marks the fragment's data as loaded once a conversation arrived. */
class ConversationDataObserver(private val fragment: ConversationFragment) : (Conversation) -> Unit {
    override fun invoke(conversation: Conversation) {
        fragment.isDataLoaded = true
    }
}

/** Fills the sort spinner with the options and selects the chosen one; a new choice is sent on. */
class SortObserver(private val activity: Activity, private val binding: ConversationBinding, private val fragment: ConversationFragment) :
    (Pair<List<OWConversationSortOption>?, OWConversationSortOption?>) -> Unit {
    override fun invoke(sort: Pair<List<OWConversationSortOption>?, OWConversationSortOption?>) {
        val options = sort.first ?: OWConversationSortOption.ALL_OPTIONS
        val spinner = binding.layoutConversationInfo.sorting.spSorting
        sort.second?.let { fragment.sortOption = it }
        spinner.onItemSelectedListener = null
        spinner.adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, options.map { activity.getString(OWConversationSortOption.getResId(it)) })
        spinner.setSelection(options.indexOf(fragment.sortOption).coerceAtLeast(0), false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val chosen = options[position]
                if (chosen != fragment.sortOption) fragment.viewModel.commentsView.send(NewsEvent.OnSortOptionChange(chosen))
            }
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }
}

/** Shows the loading child of the list flipper while the first page loads. */
class LoadingObserver(private val fragment: ConversationFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading && !fragment.isDataLoaded) fragment.binding.listFlipper.displayedChild = 0
    }
}

/** Shows the error state for a failed load. */
class ErrorStateObserver(private val activity: Activity, private val binding: ConversationBinding, private val fragment: ConversationFragment) : (ConversationErrorType) -> Unit {
    override fun invoke(type: ConversationErrorType) {
        fragment.stateHelper.showError(type)
    }
}

/** Reloads when the connection is back and nothing was loaded yet. */
class NetworkObserver(private val fragment: ConversationFragment) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        if (connected && !fragment.isDataLoaded) fragment.viewModel.commentsView.refresh()
    }
}

/** Shows a message once. */
class ToastObserver(private val activity: Activity) : (OneShotValue<String>) -> Unit {
    override fun invoke(message: OneShotValue<String>) {
        message.take()?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
    }
}

/** A read-only conversation shows its disclaimer instead of the write field. */
class ReadOnlyObserver(private val fragment: ConversationFragment) : (Boolean) -> Unit {
    override fun invoke(readOnly: Boolean) {
        fragment.binding.landazoCoreReadOnlyDisclaimer.root.visibility = if (readOnly) View.VISIBLE else View.GONE
        fragment.binding.landazoCoreLayoutAddComment.root.visibility = if (readOnly) View.GONE else View.VISIBLE
    }
}

/** The footer: the write field unless writing is closed, the empty or ended state for an empty list. */
class FooterObserver(private val binding: ConversationBinding, private val fragment: ConversationFragment) : (ConversationFooterState) -> Unit {
    override fun invoke(state: ConversationFooterState) {
        binding.landazoCoreLayoutAddComment.root.visibility = if (state.isReadOnly) View.GONE else View.VISIBLE
        shouldBeVisible(binding.clEmptyConversation, state.isEmpty && !state.isReadOnly)
        shouldBeVisible(binding.clEmptyEndedConversation, state.isEmpty && state.isReadOnly)
    }
}

/** The toolbar title counts the conversation's messages. */
class CommentsObserver(private val activity: Activity, private val binding: ConversationBinding, private val fragment: ConversationFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        binding.includeConvToolbar.toolbarTitle.text =
            activity.getString(landaZo.core.R.string.landazo_core_conversation) + if (count > 0) " ($count)" else ""
    }
}

/** Hides the keyboard when the list is scrolled. */
class ScrollObserver(private val activity: Activity) : (OneShotValue<Unit>) -> Unit {
    override fun invoke(event: OneShotValue<Unit>) {
        event.take() ?: return
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/** Leaves the conversation: back to the previous SDK screen, or out of the SDK's activity. */
class NavigationObserver(private val fragment: ConversationFragment) : (OneShotValue<Unit>) -> Unit {
    override fun invoke(event: OneShotValue<Unit>) {
        event.take() ?: return
        val manager = fragment.parentFragmentManager
        if (manager.backStackEntryCount > 1) manager.popBackStack() else fragment.requireActivity().finish()
    }
}

/** Logs a failed load (the error state shows it). */
class ErrorObserver(private val fragment: ConversationFragment) : (OneShotValue<Throwable>) -> Unit {
    override fun invoke(event: OneShotValue<Throwable>) {
        event.take()?.let { Log.w("ConversationFragment", "conversation load failed", it) }
    }
}

/** Shows the list (or the empty state) once content is there. */
class ConversationStateObserver(private val binding: ConversationBinding, private val fragment: ConversationFragment) : (ConversationScreenState) -> Unit {
    override fun invoke(state: ConversationScreenState) {
        if (state == ConversationScreenState.CONTENT) fragment.stateHelper.showContent()
    }
}

/** Brings back a stored scroll position once the rows are there. */
class ListObserver(private val binding: ConversationBinding, private val fragment: ConversationFragment) : (List<CommentItem>) -> Unit {
    override fun invoke(items: List<CommentItem>) {
        if (fragment.scrollPosition in items.indices) ConversationFragment.restoreScrollPosition(binding, fragment)
    }
}

/** The loader row below the list while the next page loads. */
class NextPageObserver(private val fragment: ConversationFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) = fragment.stateHelper.setNextPageLoading(loading)
}

/** The pull-to-refresh indicator. */
class RefreshObserver(private val fragment: ConversationFragment) : (Boolean) -> Unit {
    override fun invoke(refreshing: Boolean) = fragment.stateHelper.setRefreshing(refreshing)
}

/** Redraws the row of a changed comment. */
class UpdateObserver(private val fragment: ConversationFragment) : (Comment) -> Unit {
    override fun invoke(comment: Comment) {
        val index = fragment.conversationAdapter.commentListManager.items().indexOfFirst { it.comment.id == comment.id }
        if (index >= 0) fragment.conversationAdapter.notifyItemChanged(index)
    }
}

/** The empty state's message. */
class EmptyStateObserver(private val activity: Activity, private val fragment: ConversationFragment) : (Boolean) -> Unit {
    override fun invoke(empty: Boolean) {
        if (empty) fragment.binding.clEmptyConversation.tvEmptyMessage.text =
            activity.getString(landaZo.core.R.string.landazo_core_empty_string)
    }
}

/** Opens a link once. */
class NavigationEventObserver(private val activity: Activity) : (OneShotValue<String>) -> Unit {
    override fun invoke(event: OneShotValue<String>) {
        event.take()?.let { activity.openUrl(it) }
    }
}

/** A new filter starts the list from its top. */
class FilterObserver(private val fragment: ConversationFragment) : (String) -> Unit {
    override fun invoke(filterId: String) = fragment.binding.landazoCoreList.scrollToPosition(0)
}

/** Keeps the fragment's sort in step with the view model's. */
class SortUpdateObserver(private val activity: Activity, private val fragment: ConversationFragment) : (OWConversationSortOption) -> Unit {
    override fun invoke(option: OWConversationSortOption) {
        fragment.sortOption = option
    }
}

/** Dark mode: the screen's background in the theme's dark colour. */
class ThemeObserver(private val activity: Activity, private val binding: ConversationBinding, private val fragment: ConversationFragment) : (Boolean) -> Unit {
    override fun invoke(dark: Boolean) {
        if (dark) binding.root.setBackgroundColor(fragment.conversationOptions.theme.darkColor)
    }
}

/** Shares a comment's text through the system chooser. */
class ShareObserver(private val activity: Activity, private val fragment: Fragment) : (OneShotValue<String>) -> Unit {
    override fun invoke(event: OneShotValue<String>) {
        val text = event.take() ?: return
        activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }
}

/** The article header above the conversation. */
class BannerObserver(private val binding: ConversationBinding) : (String?) -> Unit {
    override fun invoke(title: String?) {
        binding.articlePreview.tvArticle.text = title.orEmpty()
        shouldBeVisible(binding.articlePreview, !title.isNullOrEmpty())
    }
}

/** Scrolls to a position the view model asks for (a comment to show). */
class ScrollPositionObserver(private val fragment: ConversationFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position < 0) return
        fragment.scrollPosition = position
        ConversationFragment.restoreScrollPosition(fragment.binding, fragment)
    }
}

/** Shows the full-conversation ad slot while an ad is there and the reader has not closed it. */
class AdvertisementFlowCollector(private val fragment: ConversationFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(hasAd: Boolean) {
        fragment.conversationAdapter.adContainer?.visibility = if (hasAd && !fragment.isFullConvAdClosed) View.VISIBLE else View.GONE
    }
}

/** The filter tabs row shows only when there is more than one tab. */
class FilterTabsFlowCollector(private val fragment: ConversationFragment) : suspend (List<Tab>) -> Unit {
    override suspend fun invoke(tabs: List<Tab>) {
        fragment.binding.landazoCoreFilterTabs.visibility = if (tabs.size > 1) View.VISIBLE else View.GONE
    }
}

/** While the fragment is resumed, a comment written elsewhere (comment creation) is handed on as changed (the view model reloads the list). */
class ConversationCreateCollector(private val fragment: ConversationFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ConversationEvents.createdComments.collect { fragment.onCommentChanged(it, false) }
        }
    }
}

/** Asks for the next page when the list is scrolled to its end. */
class ConversationScrollListener(private val fragment: ConversationFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (dy > 0 && manager.findLastVisibleItemPosition() >= (recyclerView.adapter?.itemCount ?: 0) - 1) {
            fragment.viewModel.commentsView.send(NewsEvent.OnConversationScrollEnd)
        }
    }
}

/** Retries a failed load; the button stays off until the next error. */
class RetryClickListener(private val binding: ConversationBinding, private val fragment: ConversationFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.clConversationError.retryButton.isEnabled = false
        fragment.viewModel.commentsView.send(NewsEvent.OnRetryClicked)
    }
}

/** A tap on the community question. */
class CommunityQuestionCallback(private val fragment: ConversationFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.commentsView.send(NewsEvent.OnCommunityQuestionsClicked)
}

/** Hands a click to the community question callback. */
class CommunityQuestionClickListener(private val callback: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = callback()
}

/** Rows inserted at the top while the list is at its top stay in view. */
class ConversationAdapterDataObserver(private val fragment: ConversationFragment, private val adapter: CommentsAdapter) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val list = fragment.mBinding?.landazoCoreList ?: return
        val manager = list.layoutManager as? LinearLayoutManager ?: return
        if (positionStart == 0 && manager.findFirstCompletelyVisibleItemPosition() == 0) list.scrollToPosition(0)
    }
}

/** Closes the full-conversation ad for this screen. */
class AdvertisementClickListener(private val fragment: ConversationFragment) : () -> Unit {
    override fun invoke() {
        fragment.isFullConvAdClosed = true
        fragment.conversationAdapter.adContainer?.visibility = View.GONE
        fragment.viewModel.commentsView.send(NewsEvent.OnFullAdCloseClicked)
    }
}

/** Sends a comment row's action (with the control tapped) to the view model. */
open class CommentRowActionListener(private val fragment: ConversationFragment, val type: CommentsActionType) : (Comment, View) -> Unit {
    override fun invoke(comment: Comment, sender: View) {
        fragment.viewModel.commentsView.send(
            NewsEvent.OnCommentAction(fragment.requireContext(), CommentsAction(type, comment, sender = sender), fragment.conversationOptions.theme)
        )
    }
}

class CommentClickListener(fragment: ConversationFragment) : CommentRowActionListener(fragment, CommentsActionType.CLICK_BACKGROUND)
class ReplyClickListener(fragment: ConversationFragment) : CommentRowActionListener(fragment, CommentsActionType.REPLY)
class LikeClickListener(fragment: ConversationFragment) : CommentRowActionListener(fragment, CommentsActionType.RANK_LIKE)
class ShareClickListener(fragment: ConversationFragment) : CommentRowActionListener(fragment, CommentsActionType.SHARE)
class ReportClickListener(fragment: ConversationFragment) : CommentRowActionListener(fragment, CommentsActionType.CALL_MODERATION_MENU)

/** A comment's menu under its more button: the view model's entries for it (getCommentMenuActions), on either comment screen. */
class CommentMenuObserver(private val fragment: BaseFragment<*, out BaseConversationViewModel>) : (OneShotValue<CommentMenuData>) -> Unit {
    override fun invoke(event: OneShotValue<CommentMenuData>) {
        val data = event.take() ?: return
        val context = fragment.requireContext()
        val actions = fragment.viewModel.getCommentMenuActions(context, data)
        val menu = ConversationModerationDialogData.from(data.anchor, actions.keys.toTypedArray()) { actions.values.elementAt(it)() }
        // The conversation shows it through ShowModerationDialog, the thread the same way here.
        if (fragment is ConversationFragment) ShowModerationDialog(fragment.requireActivity(), fragment)(OneShotValue(menu))
        else ModerationDialogs.show(fragment.requireActivity(), menu.anchor, menu.actions, {}, ThemeResolver.resolve(context, fragment.conversationOptions.theme))
    }
}

/** A menu entry's confirmation (delete, mute). */
internal class ConversationScreenDialogObserver(private val fragment: BaseFragment<*, *>) : (OneShotValue<ConversationDialogData>) -> Unit {
    override fun invoke(event: OneShotValue<ConversationDialogData>) {
        val data = event.take() ?: return
        val context = fragment.requireContext()
        ModerationDialogs.show(context, data, ThemeResolver.resolve(context, fragment.conversationOptions.theme))
    }
}

/** Fade in/out of the realtime indicator. */
class LoadingAnimator(private val context: Context) {
    fun fadeIn(): Animation = AlphaAnimation(0f, 1f).apply { duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong() }
    fun fadeOut(): Animation = AlphaAnimation(1f, 0f).apply { duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong() }
}

/**
 * The realtime indicator above the list ("new comments"): shown by [show], hidden by [hide] or a
 * tap, which runs [onViewClicked]; off while [isDisabled]; removed with the view's lifecycle.
 */
class LiveIndicatorController(
    private val lifecycle: Lifecycle,
    private val layout: ViewFlipper,
    private val animator: LoadingAnimator,
    private val onViewClicked: () -> Unit,
) : DefaultLifecycleObserver {
    var isDisabled = false

    init {
        lifecycle.addObserver(this)
        layout.setOnClickListener { hide(); onViewClicked() }
    }

    fun show() {
        if (isDisabled || layout.visibility == View.VISIBLE) return
        layout.visibility = View.VISIBLE
        layout.startAnimation(animator.fadeIn())
    }

    fun hide() {
        if (layout.visibility != View.VISIBLE) return
        layout.startAnimation(animator.fadeOut())
        layout.visibility = View.GONE
    }

    override fun onDestroy(owner: LifecycleOwner) {
        layout.clearAnimation()
        layout.setOnClickListener(null)
        lifecycle.removeObserver(this)
    }
}
