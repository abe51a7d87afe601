/*
 * Comment-list view holder that adds nothing to BaseCommentViewHolder's behaviour.
 */
package unnamed

class FooterViewHolder(
    binding: CommentItemBinding,
    fields: CommentViewHolder.ViewHolderArguments
) : BaseCommentViewHolder(binding, fields) {}
