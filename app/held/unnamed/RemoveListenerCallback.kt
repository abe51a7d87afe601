/*
 * Wraps a Firestore listener registration as a no-argument function that removes it, the form
 * awaitClose takes.
 */
package unnamed

import com.google.firebase.firestore.ListenerRegistration

internal class RemoveListenerCallback(
    private val registration: ListenerRegistration,
) : () -> Unit {
    override fun invoke(): Unit = registration.remove()
}
