/*
 * Holds a PackingUtilsKt instance and a typeface request-to-result store.
 */
package unnamed

class SessionStore {
    val sessionTracker = PackingUtilsKt()
    val itemStore = MutableStateStore<TypefaceRequest, TypefaceResult>()
}
