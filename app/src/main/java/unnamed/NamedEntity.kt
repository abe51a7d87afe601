package unnamed

/** A tab with an id and a display name (the competition and match pages' tabs): Tab2. */
typealias NamedEntity = Tab2
