package unnamed

/** One key event of a match as read from the schema's MatchEventsUnion (matchEventsUnionFragment). */
interface EventRecord
