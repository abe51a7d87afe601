package unnamed

/**
 * Opens the URL carried by the event, if there is one.
 */
class ShowMessageAction(
    private val fragment: CommentThreadFragment,
) : (OneShotValue<String?>) -> Unit {

    override fun invoke(e: OneShotValue<String?>) {
        // Opens nothing when take() returns null. requireContext throws if the fragment is not
        // attached.
        e.take()?.let { url -> fragment.requireContext().openUrl(url) }
    }
}
