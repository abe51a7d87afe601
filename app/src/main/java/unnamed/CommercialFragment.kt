package unnamed

/** commercialFragment on PageInfo (GetMatchPageQuery.PageInfo); its caller names the type only. */
class CommercialFragment
