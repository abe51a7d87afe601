package unnamed

/** The name the lineup and partial match fragments give one event of the MatchEventsUnion (matchEventsUnionFragment). */
typealias EventRecord = MatchEventsUnionFragment
