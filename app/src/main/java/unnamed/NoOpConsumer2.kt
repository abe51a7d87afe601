/*
 * Shared MatchCard callback that ignores every card it receives.
 */
package unnamed

@JvmField val NoOpConsumer2: (MatchCard) -> Unit = {}
