/*
 * Bound function reference whose call sets competitionEnabled to true before calling submitFilter,
 * so submitFilter runs with the flag already set.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
/**
 * Enable filter.
 */
class EnableCompetitionFilterRef(
    viewModel: FilterViewModel
) : FunctionReferenceImpl(0, viewModel, FilterViewModel::class.java, "enableCompetitionFilter", "enableCompetitionFilter()V", 0), () -> Unit {

    override fun invoke() {
        val viewModel = receiver as FilterViewModel
        viewModel.competitionEnabled.value = true
        viewModel.submitFilter()
    }
}
