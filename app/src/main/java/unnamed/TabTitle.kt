package unnamed

/** A tab's title (the team page's tabs): the tree's ItemName under the name TeamPageFcTab gives it. */
typealias TabTitle = ItemName
