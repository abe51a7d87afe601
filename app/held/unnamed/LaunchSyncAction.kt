/*
 * Each invocation launches a new SyncCoroutine for viewModel in scope.
 */
package unnamed

internal class LaunchSyncAction(
    val viewModel: SyncTarget,
    val scope: WorkScope
) : (() -> Unit)  {

    override fun invoke() {
        val container = SyncCoroutine(viewModel, null)
        scope.launch(block = container)
    }
}
