package unnamed

/**
 * The competition destinations (NewCompetitionDestination, OptionalCompetitionDestination) are the
 * tree's competition page; its argument is "competitionUuid".
 */
typealias NewCompetitionFragment = CompetitionPageFragment
