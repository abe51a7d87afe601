package unnamed

/** The cardImageFragment (`fragment cardImageFragment on Image { url }`). */
data class CardImageFragment(val url: String) : ImageFragment
