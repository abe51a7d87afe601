package unnamed

/** formFragment on MatchForm (GetMatchPageQuery.Form); its caller names the type only. */
class FormFragment
