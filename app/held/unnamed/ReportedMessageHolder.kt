/*
 * Binds a comment item whose removal-cause text is set to a fixed notice that the message was
 * reported.
 */
package unnamed

import landaZo.core.R

class ReportedMessageHolder(
    parent: CommentItemBinding,
    args: CommentViewHolder.ViewHolderArguments
) : CommentViewHolder3(
    parent,
    args
) {

    override fun bindContent() {
        causeRemovalView.setText(R.string.landazo_core_this_message_was_reported)
    }
}
