package unnamed

/**
 * Enable filter.
 */
class EnableCompetitionFilterRef(
    viewModel: FilterViewModel
) : FunctionReferenceBase(0, viewModel, FilterViewModel::class.java, "enableCompetitionFilter", "enableCompetitionFilter()V", 0), () -> Unit {

    override fun invoke() {
        val viewModel = receiver as FilterViewModel
        // Set the flag before submitting so the submitted filter includes the competition.
        viewModel.competitionEnabled.value = true
        viewModel.submitFilter()
    }
}
