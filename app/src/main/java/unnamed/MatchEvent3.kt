package unnamed

/**
 * An event of a player's match (its key events: goal, card, substitution), as the lineup rows and the match page's
 * key events carry it. Written from its callers (MatchTeamLineup): they name the type only; its kinds are found nowhere.
 */
sealed class MatchEvent3
