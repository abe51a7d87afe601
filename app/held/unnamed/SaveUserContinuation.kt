/*
 * Continuation state for a suspended saveUser call. On resume it stores the result, sets label's
 * top bit and calls saveUser again, passing itself.
 */
package unnamed

internal class SaveUserContinuation(
    val viewModel: UserProfileScreenViewModel,
    completion: Continuation<SaveUserContinuation?>?,
) : ContinuationImpl(completion) {

    var viewModelRef: UserProfileScreenViewModel? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewModel.saveUser(this)
    }
}
