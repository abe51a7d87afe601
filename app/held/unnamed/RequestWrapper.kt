/*
 * Comment view holder that passes its binding and arguments unchanged to BaseCommentViewHolder.
 */
package unnamed

import unnamed.CommentListAdapter.ViewHolderArguments

class RequestWrapper(
        binding: CommentItemBinding,
        arguments: ViewHolderArguments,
): BaseCommentViewHolder(binding, arguments)
