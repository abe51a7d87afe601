/*
 * Invoking it passes the owner's coroutineScope and null to cancelScope.
 */
package unnamed

internal class ClearCallbackRunner(private val owner: ComposeInputSession) : () -> Unit {
    override fun invoke() {
        cancelScope(owner.coroutineScope, null)
    }
}
