package unnamed

/** formFragment on MatchForm (GetMatchPageQuery.Form). Written from its caller, which names the type only. */
class FormFragment
