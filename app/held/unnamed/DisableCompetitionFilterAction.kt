/*
 * Wraps a FilterViewModel as a no-argument function reference named disableCompetitionFilter.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
internal class DisableCompetitionFilterAction (
    viewModel: FilterViewModel
) : FunctionReferenceImpl(
    0,
    viewModel,
    FilterViewModel::class.java,
    "disableCompetitionFilter",
    "disableCompetitionFilter()V",
    0
), Function0<Unit> {
    override fun invoke() {
        val viewModel = receiver as FilterViewModel
        // The flag is cleared before the refresh, so refreshFilters sees the filter as disabled.
        viewModel.competitionFilterEnabled.value = false
        viewModel.refreshFilters()
    }
}
