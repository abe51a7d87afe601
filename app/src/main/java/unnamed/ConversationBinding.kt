/*
 * Binds the conversation screen's layout. It holds the root LinearLayout and nested bindings for
 * the toolbar, summary, article preview, community boxes, empty and error states, read-only
 * disclaimer and write field. It also holds direct references to the flippers, refresh layout,
 * list, footer and filter tabs. inflate creates the view tree and hands it to bind. bind looks up
 * each child by id through requireBindingView and wraps each included layout with its own binding
 * class's bind. The object keeps nothing but these view references.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_conversation.xml; ConversationFragment: the list flipper shows loading (0), the comments (1), the empty state (2) or the error (3). */
class ConversationBinding(
    private val rootView: LinearLayout,
    @JvmField val includeConvToolbar: ConversationInfoToolbarBinding,
    @JvmField val layoutConversationInfo: ConversationInfoBinding,
    @JvmField val landazoCoreFilterTabs: landaZo.core.view.filtertabs.FilterTabsView,
    @JvmField val articlePreview: ArticlePreviewBinding,
    @JvmField val communityQuestionRegular: CommunityQuestionBinding,
    @JvmField val communityQuestionCompact: CommunityQuestionBinding,
    @JvmField val communityGuidelinesRegular: CommunityGuidelinesItemBinding,
    @JvmField val communityGuidelinesCompact: CommunityGuidelinesItemBinding,
    @JvmField val llRealtimeLayout: ViewFlipper,
    @JvmField val listFlipper: ViewFlipper,
    @JvmField val srConversation: SwipeRefreshLayout,
    @JvmField val landazoCoreList: RecyclerView,
    @JvmField val clEmptyConversation: EmptyConversationBinding,
    @JvmField val clEmptyEndedConversation: EmptyConversationBinding,
    @JvmField val clConversationError: ConversationErrorBinding,
    @JvmField val landazoCoreFooter: LinearLayout,
    @JvmField val landazoCoreLoginPromptTv: TextView,
    @JvmField val landazoCoreReadOnlyDisclaimer: ReadOnlyDisclaimerBinding,
    @JvmField val landazoCoreLayoutAddComment: AddCommentBinding,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type to LinearLayout.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Inflates detached, then adds the root to parent by hand when asked, so bind always gets
         * the root view itself. With a null parent, attachToParent has no effect.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ConversationBinding {
            val root = inflater.inflate(R.layout.landazo_core_conversation, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ConversationBinding {
            // view must be a LinearLayout, or the cast throws. The regular and compact community
            // boxes, and the two empty states, are separate ids bound to the same binding class.
            // What happens on a missing id depends on requireBindingView.
            return ConversationBinding(
                view as LinearLayout,
                ConversationInfoToolbarBinding.bind(requireBindingView(view, R.id.includeConvToolbar)),
                ConversationInfoBinding.bind(requireBindingView(view, R.id.layoutConversationInfo)),
                requireBindingView<landaZo.core.view.filtertabs.FilterTabsView>(view, R.id.landazoCoreFilterTabs),
                ArticlePreviewBinding.bind(requireBindingView(view, R.id.articlePreview)),
                CommunityQuestionBinding.bind(requireBindingView(view, R.id.community_question_regular)),
                CommunityQuestionBinding.bind(requireBindingView(view, R.id.community_question_compact)),
                CommunityGuidelinesItemBinding.bind(requireBindingView(view, R.id.community_guidelines_regular)),
                CommunityGuidelinesItemBinding.bind(requireBindingView(view, R.id.community_guidelines_compact)),
                requireBindingView<ViewFlipper>(view, R.id.llRealtimeLayout),
                requireBindingView<ViewFlipper>(view, R.id.listFlipper),
                requireBindingView<SwipeRefreshLayout>(view, R.id.srConversation),
                requireBindingView<RecyclerView>(view, R.id.landazo_core_list),
                EmptyConversationBinding.bind(requireBindingView(view, R.id.clEmptyConversation)),
                EmptyConversationBinding.bind(requireBindingView(view, R.id.clEmptyEndedConversation)),
                ConversationErrorBinding.bind(requireBindingView(view, R.id.clConversationError)),
                requireBindingView<LinearLayout>(view, R.id.landazo_core_footer),
                requireBindingView<TextView>(view, R.id.landazo_core_login_prompt_tv),
                ReadOnlyDisclaimerBinding.bind(requireBindingView(view, R.id.landazo_core_read_only_disclaimer)),
                AddCommentBinding.bind(requireBindingView(view, R.id.landazo_core_layout_add_comment)),
            )
        }
    }
}
