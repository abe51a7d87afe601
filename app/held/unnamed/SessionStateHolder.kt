/*
 * Holds a single SessionState and has no behaviour of its own.
 */
package unnamed

class SessionStateHolder(
    val sessionState: SessionState,
)
