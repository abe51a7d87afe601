package unnamed

/** A tab's title (the team page's tabs): ItemName under the name TeamPageFcTab gives it. */
typealias TabTitle = ItemName
