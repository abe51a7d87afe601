/*
 * Comment item view holder that sets up its views, then its listeners, when constructed.
 */
package unnamed

class FieldBindingViewHolder constructor(binding: CommentItemBinding, fields:
    CommentViewHolder.ViewHolderArguments) : BaseViewHolder(binding, fields) {
  init {
    setupViews()
    setupListeners()
  }
}
