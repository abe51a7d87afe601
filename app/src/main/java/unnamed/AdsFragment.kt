package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import kotlinx.parcelize.Parcelize
import landaZo.common.options.ConversationOptions
import landaZo.core.presentation.navigation.args.Arguments
import landaZo.core.sample.ui.base.BaseFragment
import landaZo.core.sample.ui.base.BaseViewModel

/**
 * The pre-conversation entry screen (EntryScreen.PRE_CONVERSATION): the article's title and the
 * button that opens the full conversation of the post.
 */
class AdsFragment : BaseFragment<AdsViewHolder, PreConversationViewModel>() {

    override fun getViewBinding(inflater: LayoutInflater): AdsViewHolder = AdsViewHolder.inflate(inflater)

    override fun inject(coreComponent: CoreComponent) = coreComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = getArgs() as PreConversationArgs
        binding.title.text = conversationOptions.article?.title.orEmpty()
        binding.landazoCoreButtonShowComments.setOnClickListener { viewModel.openConversation(args) }
    }

    @Parcelize
    data class PreConversationArgs(
        val postId: String,
        override val conversationOptions: ConversationOptions
    ) : ConversationOptionsProvider
}

/** AdsFragment's view model: the show-comments button goes to the post's conversation. */
class PreConversationViewModel : BaseViewModel() {
    fun openConversation(args: AdsFragment.PreConversationArgs) {
        navigateToDirection(CommentNavDestination.Conversation(Arguments(args.postId, args.conversationOptions)))
    }
}
