/*
 * Wraps an ObserveAppealBlock, bound to this view model and the given inParams, in a SafeFlow.
 */
package unnamed

class AppealViewModel(
    val appealRepository: AppealRepository
) : ViewModelBase(0) {

    fun observeAppeal(
        inParams: InParams
    ): SafeFlow<*> =
        SafeFlow<Any?>(ObserveAppealBlock(this, inParams, null))

    data class InParams(
        val postId: String,
    )
}
