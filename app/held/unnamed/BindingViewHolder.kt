package unnamed

/**
 * View holder bound to a [CommentItemBinding]
 *  @param binding the item binding
 *  @param fields of type [CommentViewHolder.ViewHolderArguments]
 */
class BindingViewHolder(binding: CommentItemBinding, fields: CommentViewHolder.ViewHolderArguments) :
    BaseBindingViewHolder<CommentItemBinding>(binding, fields){
    /**
     * setUp runs only after the base constructor has received binding and fields.
     */
    init {
        setUp()
    }
}
