package unnamed

/** The schema's bookmaker name (OffersFragment.Bookmaker.name); its caller names the type only. */
enum class BookmakerName
