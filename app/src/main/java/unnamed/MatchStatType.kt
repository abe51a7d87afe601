package unnamed

/** The kind of one stat row (MatchStatsData.SingleData): the schema's stat type, as GetMatchPageQuery serves it. */
typealias MatchStatType = MatchType
