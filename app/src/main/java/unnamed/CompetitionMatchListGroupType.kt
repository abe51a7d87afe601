package unnamed

/** A match-list tab tapped on the competition page (CommonCompetitionPageViewModel.onMatchListTabClick): one of its tabs. */
typealias CompetitionMatchListGroupType = MatchListGroupType
