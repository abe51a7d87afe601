package unnamed

/**
 * The match page's formation row (PageItem.Formation). Written from its caller, which names the type only.
 */
class FormationData
