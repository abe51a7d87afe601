package unnamed

/** The schema's bookmaker name (OffersFragment.Bookmaker.name). Written from its caller, which names the type only. */
enum class BookmakerName
