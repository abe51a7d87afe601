package unnamed

/** commercialFragment on PageInfo (GetMatchPageQuery.PageInfo). Written from its caller, which names the type only. */
class CommercialFragment
