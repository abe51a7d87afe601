package unnamed

class ForwardingHandler(private val viewModel: SearchViewModel) : (SearchCategory) -> Unit {
    /**
     * Every category is forwarded with the second argument fixed to false.
     */
    override fun invoke(category: SearchCategory) {
        viewModel.trackSearchTypeSelected(category, false)
    }
}
