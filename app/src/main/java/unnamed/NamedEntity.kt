package unnamed

/** A tab with an id and a display name (the competition and match pages' tabs), the tree's Tab2. */
typealias NamedEntity = Tab2
