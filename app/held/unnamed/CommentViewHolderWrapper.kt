/*
 * Wraps an existing comment view holder, reusing its item view, its options and every view
 * binding, and forwards bindComment to it. The overrides are final, so subclasses can change other
 * members but cannot swap these bindings away from the delegate's.
 */
package unnamed

import android.view.View
import landaZo.core.view.CommentLabel

open class CommentViewHolderWrapper(val delegate: CommentViewHolder) : CommentViewHolder(delegate.itemView, delegate.options) {
    final override val appealBinding: CommentAppealBinding = delegate.appealBinding
    final override val votesBinding: CommentVotesBinding = delegate.votesBinding
    final override val commentLabel: CommentLabel = delegate.commentLabel
    final override val headerView: View = delegate.headerView
    final override val actionsHolder: CommentActionsBinding = delegate.actionsHolder
    final override val moderationStatusBinding: ModerationStatusBinding = delegate.moderationStatusBinding
    final override val commentBinding: CommentBinding = delegate.commentBinding
    final override val rootBinding: CommentRootBinding = delegate.rootBinding
    final override val separatorView: View = delegate.separatorView
    final override val replyRootView: View = delegate.replyRootView

    /**
     * Bound data goes to the delegate, whose views are the ones shown.
     */
    override fun bindComment(arguments: BindArguments) = delegate.bindComment(arguments)
}
