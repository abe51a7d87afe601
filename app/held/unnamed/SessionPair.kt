/*
 * Plain holder that pairs a CommentsPostable session with a CoroutineDispatchers profile, with no
 * equality override.
 */
package unnamed

internal class SessionPair(
    val session: CommentsPostable,
    val profile: CoroutineDispatchers,
)
