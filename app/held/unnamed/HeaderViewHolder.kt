/*
 * Comment view holder that runs header setup, then footer setup, when constructed.
 */
package unnamed

class HeaderViewHolder(
    binding: CommentItemBinding,
    fields: CommentViewHolder.ViewHolderArguments
) : BaseCommentViewHolder(binding, fields) {

    init {
        setupHeader()
        setupFooter()
    }
}
