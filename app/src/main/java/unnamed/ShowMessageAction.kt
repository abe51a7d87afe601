package unnamed

/**
 * Opens the URL carried by the event, if there is one.
 */
class ShowMessageAction(
    private val fragment: CommentThreadFragment,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST") val e = value as OneShotValue<String?>
        // Opens nothing when take() returns null. requireContext throws if the fragment is not
        // attached.
        e.take()?.let { url -> fragment.requireContext().openUrl(url) }
    }
}
