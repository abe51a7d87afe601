package unnamed

internal class EnableHomeVsAwayFilterRef(private val viewModel: FilterViewModel) : () -> Unit {
    override fun invoke() {
        // Handle enabling home vs away filter
        viewModel.homeVsAwayEnabled.value = true
        // The flag is set first, so the submitted filter includes it.
        viewModel.submitFilter()
    }
}
