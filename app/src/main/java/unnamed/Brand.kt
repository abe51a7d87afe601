package unnamed

/** The brand a screen is drawn for. */
enum class Brand { Goal }
