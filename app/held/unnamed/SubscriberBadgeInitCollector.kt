/*
 * Copies the view model's current user into userState once, and does nothing when user is null.
 */
package unnamed

internal class SubscriberBadgeInitCollector(
    private val viewModel: OWUserSubscriberBadgeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.user ?: return).let {
            viewModel.userState.value = it
        }
    }
}
