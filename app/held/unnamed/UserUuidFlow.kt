/*
 * Re-emits each upstream app user as its uuid value, or null when any link in that chain is null.
 */
package unnamed

class UserUuidFlow(
    private val upstream: AppUserFlow,
) : SuspendingEmitter<String?> {
    override suspend fun emit(collector: FlowCollector<String?>) {
        upstream.emit { appUser ->
            collector.emit(appUser?.uuid?.value)
        }
    }
}
