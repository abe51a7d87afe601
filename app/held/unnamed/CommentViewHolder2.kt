/*
 * Extends a wrapped comment view holder and reuses the delegate's view binding as its own scope.
 * Each bind first runs the delegate's binding and then sets up the root view. The click listener
 * is added only for pre-conversation comments, while the long-click listener is added on every
 * bind.
 */
package unnamed

import landaZo.core.view.ResizableTextView

internal class CommentViewHolder2(
    delegate: CommentViewHolder,
    val errorHandler: ErrorListener
) : CommentViewHolderWrapper(delegate), ScopeProvider<CommentViewBinding> {

    @Suppress("UNCHECKED_CAST")
    override val scope: CommentViewBinding = (delegate as ScopeProvider<CommentViewBinding>).scope
    private val rootView: ResizableTextView = scope.root

    override fun bindComment(bindArguments: CommentViewHolder.BindArguments) {
        super.bindComment(bindArguments)
        val bindTask = BindCommentTask(1, this, bindArguments)
        // Runs later through the view's message queue, after this bind returns.
        rootView.post(bindTask)
        val state = bindArguments.commentVM.state().comment
        if (bindArguments.isPreConversation) {
            rootView.setOnClickListener(CommentClickListener(this, state))
        }
        rootView.setOnLongClickListener(CommentCopyLongClickListener(this, state))
    }
}
