package unnamed

/**
 * The match page's formation row (PageItem.Formation); its caller names the type only.
 */
class FormationData
