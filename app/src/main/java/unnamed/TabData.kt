package unnamed

/** The tab CompetitionPageFcTab names: the competition page's tab. */
typealias TabData = CompetitionPageTab
