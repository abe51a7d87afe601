package unnamed

/** The type ProductFragment names as its supertype; ProductFragment calls no member of it. */
interface SearchDataSources
