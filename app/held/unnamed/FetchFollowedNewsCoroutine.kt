/*
 * Turns followed-only filtering on or off and returns the same tracker for chaining.
 */
package unnamed

suspend fun HomepageTracker.FetchFollowedNewsCoroutine(enabled: Boolean): HomepageTracker {
    setFollowedOnly(enabled)
    return this
}
