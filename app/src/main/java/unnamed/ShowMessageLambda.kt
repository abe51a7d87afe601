/*
 * Takes a one-shot value and, when take yields something, shows its text as a short Toast over the
 * fragment's activity.
 */
package unnamed

class ShowMessageLambda(val  fragment: CommentThreadFragment):(Any?)->Unit {
    override fun invoke(value: Any?){
        val item = value as OneShotValue<*>
        item.take()?.let {
            val activity = fragment.requireActivity()
            android.widget.Toast.makeText(activity, it.toString(), android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
