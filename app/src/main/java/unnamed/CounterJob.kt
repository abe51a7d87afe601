package unnamed

/**
 * The host's side of a conversation counters fetch (ConversationCountersFetcher's job, the view model
 * CommentCountCallback reports to): a failed fetch goes to its error reporter. Written from those callers.
 */
class CounterJob(val errorReporter: ErrorHandler)
