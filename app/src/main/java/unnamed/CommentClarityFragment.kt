/*
 * Shows the clarification screen for a comment and inflates a status view chosen by the comment
 * status in the fragment arguments. The inflater received in getViewBinding is kept for
 * onViewCreated, so getViewBinding must run first. The screen then wires both close buttons,
 * initialises the appeal view model with the arguments, and collects the appeal and comment status
 * flows.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import kotlinx.parcelize.Parcelize

import landaZo.common.options.ConversationOptions
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.sample.ui.base.BaseFragment
import androidx.viewbinding.ViewBinding

class CommentClarityFragment :
    BaseFragment<CommentClarityBinding, CommentClarityViewModel>() {

    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var landaZoInflater: LayoutInflater

    lateinit var statusBinding: ViewBinding

    private val args get() = getArgs() as Arguments?

    override fun getViewBinding(owInflater: LayoutInflater): CommentClarityBinding {
        landaZoInflater = owInflater
        return CommentClarityBinding.inflate(landaZoInflater)
    }

    override fun inject(coreComponent: CoreComponent) {
        (coreComponent as CoreComponentImpl).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments throw here, before any status view is inflated.
        val arguments = args!!
        val inflater = landaZoInflater
        // Pending and approval-required comments share one layout, and blocked and rejected
        // comments share another. Any other status throws, so a new status needs a branch here.
        statusBinding = when (arguments.commentStatus) {
            CommentStatus.REQUIRE_APPROVAL,
            CommentStatus.PENDING -> PendingClarityBinding.inflate(inflater, binding.statusContainer, true)
            CommentStatus.BLOCKED,
            CommentStatus.REJECT -> RejectedClarityBinding.inflate(inflater, binding.statusContainer, true)
            else -> throw IllegalArgumentException("Status not supported")
        }

        binding.closeBtn.setOnClickListener(CloseClickListener(this))
        binding.clarityToolbar.toolbarClose.setOnClickListener(ProfileClickListener(this))

        viewModel.getAppealViewModel().initialize(args!!)
        viewModel.viewModelAlias.also {
            collectFlow(this, it.appealState, AppealStateCollector(this))
            collectFlow(this, it.commentStatusState, CommentClarityStatusCollector(this))
        }
    }

    @Parcelize
    data class Arguments(
        val postId: String,
        override val conversationOptions: ConversationOptions,
        val commentId: String,
        val commentStatus: CommentStatus
    ) : ConversationOptionsProvider
}
