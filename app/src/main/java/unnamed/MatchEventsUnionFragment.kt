package unnamed

/** The query's name for one event of the MatchEventsUnion (matchEventsUnionFragment), which the lineup and partial match fragments call EventRecord. */
typealias MatchEventsUnionFragment = EventRecord
