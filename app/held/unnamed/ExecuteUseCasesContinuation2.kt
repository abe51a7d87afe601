/*
 * Invokes the view model's counter max-length use case and hands a ReportStatusCollector for the
 * same view model to the returned flow's a.
 */
package unnamed

class ExecuteUseCasesContinuation2(
    private val viewModel: ReportReasonsSubmitVM,
) : suspend (h64) -> Unit {

    override suspend fun invoke(scope: h64) {
        val vm = viewModel
        val maxLengthFlow = vm.getReportReasonsCounterMaxLengthUseCase.invoke()
        maxLengthFlow.a(ReportStatusCollector(vm))
    }
}
