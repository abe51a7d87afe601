/*
 * Subclass of CommentItemHolder that passes its binding and arguments through unchanged.
 */
package unnamed

class DefaultViewModelFactory(binding: CommentItemBinding, arguments: CommentViewHolder.ViewHolderArguments) : CommentItemHolder(binding, arguments)
