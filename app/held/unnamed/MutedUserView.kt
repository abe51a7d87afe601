/*
 * A comment view holder whose only content is the muted-user message, placed in the removal-cause
 * text view.
 */
package unnamed

import landaZo.core.R

class MutedUserView(parent: CommentItemBinding, delegate: CommentingDelegates.DelegatingCommentingListener) : BaseCommentViewHolder(parent, delegate) {
    override fun bindContent() {
        causeRemovalView.setText(R.string.landazo_core_this_user_is_muted)
    }
}
