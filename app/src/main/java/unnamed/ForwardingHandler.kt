/*
 * Forwards each selected search type to the view model's tracking, passing false.
 */
package unnamed

internal class ForwardingHandler(private val viewModel: SearchViewModel) : (SearchItemType) -> Unit {
    override fun invoke(category: SearchItemType) {
        viewModel.trackSearchTypeSelected(category, false)
    }
}
