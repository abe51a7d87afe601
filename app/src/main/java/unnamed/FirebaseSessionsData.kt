/*
 * Holds a session id, which may be null, with data-class equality.
 */
package unnamed

internal data class FirebaseSessionsData(val sessionId: String?)
