/*
 * Keeps the locals and label of MatchPageViewModel.followMatch while it is suspended, and on
 * resumption calls followMatch again with itself.
 */
package unnamed

class FollowContinuation(val viewModel: MatchPageViewModel, completion: Continuation2<in FollowContinuation>?) : InterceptedContinuation(completion) {
    var followTarget: MatchInfo? = null
    var label: Int = 0
    var result: Any? = null
    var viewModelRef: MatchPageViewModel? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return MatchPageViewModel.followMatch(viewModel, null, this)
    }
}
