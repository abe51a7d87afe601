/*
 * Collects the getReportReasonsCounterAvailabilityUseCase() flow in viewModelScope, handing each
 * emission to a ReportReasonsStateCollector.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ReportReasonsSubmitVM.executeUseCases() = viewModelScope.launch {
    getReportReasonsCounterAvailabilityUseCase().collect(
        ReportReasonsStateCollector(this@executeUseCases)
    )
}
