package unnamed

/** A form entry's result (win, draw or loss), as RankingFragment names it; written without members, as nothing reads them yet. */
class WdlFragment
