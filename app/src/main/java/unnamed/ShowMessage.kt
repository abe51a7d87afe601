package unnamed

/**
 * Opens the given URL from the fragment's context; requireContext throws if the fragment is
 * detached.
 */
class ShowMessage(private val fragment: AdsFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.requireContext().openUrl(url)
    }
}
