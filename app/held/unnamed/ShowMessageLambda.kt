package unnamed

class ShowMessageLambda(val  fragment: CommentThreadFragment):(OneTimeEvent<String>)->Unit {
    override fun invoke(item: OneTimeEvent<String>){
        // Nothing is shown when take() returns null.
        item.take()?.let {
            // requireActivity throws IllegalStateException if the fragment is not attached.
            val activity = fragment.requireActivity()
            ModerationDialogs.showMessage(activity,it)
        }
    }
}
