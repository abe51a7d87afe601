/*
 * Launches PagingErrorHandler for the view model, on its launch scope, with the background
 * dispatcher.
 */
package unnamed

class OnPagingErrorFunction(private val receiver: PagingViewModel) : () -> Unit {
    override fun invoke() {
        CoroutineSupport.startAsyncWithDefaults(
            receiver.launchScope,
            receiver.dispatcherProvider.background(),
            null,
            PagingErrorHandler(receiver, null),
            2,
        )
    }
}
