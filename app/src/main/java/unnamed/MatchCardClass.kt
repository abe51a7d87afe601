package unnamed

/**
 * A match as the match lists show it (the match cards: competition, team and match pages, the Matches tab).
 * Its callers (CompetitionMatchListGroup, FollowableMatch, ItemActionInvoker, NoOpConsumer2) name
 * the type only; the kinds the other held callers match on (Scheduled, Live, Finished ...) differ from file to file.
 */
sealed class MatchCard
