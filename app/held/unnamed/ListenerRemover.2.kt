/*
 * Removes the wrapped registration when invoked, as the close action hasAnyConsent passes to
 * awaitClose.
 */
package unnamed

class ListenerRemover(registration: SnapshotRegistration) : () -> Unit {
    val registration: Registration = registration

    override fun invoke() {
        registration.remove()
    }

}
