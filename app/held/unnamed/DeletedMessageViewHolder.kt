/*
 * Comment view holder that binds a deleted message by putting the localized deleted-message notice
 * into the removal-cause view.
 */
package unnamed

import landaZo.core.R

internal class DeletedMessageViewHolder(
    binding: CommentViewBinding,
    arguments: CommentViewHolder.ViewHolderArguments,
): CommentViewHolder3(binding, arguments) {
    override fun bindContent() {
        causeRemovalView.setText(R.string.landazo_core_this_message_was_deleted)
    }
}
