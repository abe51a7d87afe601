/*
 * Holds a single session object as a read-only property.
 */
package unnamed

class SessionHolder(
    val session: Session
)
