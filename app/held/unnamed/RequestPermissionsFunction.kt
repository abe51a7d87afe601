/*
 * Zero-argument function that asks its PermissionRequester to request permissions on each call.
 */
package unnamed

class RequestPermissionsFunction(
    private val receiver: PermissionRequester
) : Function0<Unit> {
    override fun invoke() {
        receiver.requestPermissions()
    }
}
