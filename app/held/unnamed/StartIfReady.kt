package unnamed

/**
 * Reports whether the comment state is ready. If it is, a StartReadyAction is first started
 * through the given context provider; otherwise nothing is started and the result is false.
 */
class StartIfReady(
    private val viewModel: CommentState,
    private val scope: CoroutineContextProvider,
) : Function0<Boolean> {

    override operator fun invoke(): Boolean {
        return when {
            this.viewModel.isReady() -> {
                CoroutineSupport.startAsyncWithDefaults(
                    coroutineContextProvider = this.scope,
                    startBlock = StartReadyAction(this.viewModel)
                )
                true
            }

            else -> false
        }
    }
}
